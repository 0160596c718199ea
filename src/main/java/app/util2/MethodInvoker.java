/*
 * Wraps a Method and a kind code as a PrivilegedAction. run passes the method to g5_2.a for kind 0
 * and to g5_2.b for any other kind, returning that result.
 */
package app.util2;

import com.huawei.hms.network.embedded.g5_2;

import java.lang.reflect.Method;
import java.security.PrivilegedAction;

public final class MethodInvoker implements PrivilegedAction {
  public final int kind;
  public final Method method;

  @Override
  public final Object run() {
    Method m;
    switch (this.kind) {
      case 0:
        m = this.method;
        return g5_2.a(m);
      default:
        m = this.method;
        return g5_2.b(m);
    }
  }

  public MethodInvoker(Method method, int kind) {
    this.kind = kind;
    this.method = method;
  }
}
