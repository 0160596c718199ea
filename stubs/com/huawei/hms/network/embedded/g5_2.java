// Stand-in for two privileged reflection bodies of the HMS network kit (renamed to g5_2, not served) that app/util2/MethodInvoker runs: a opens a method to reflective calls, b closes it again.
package com.huawei.hms.network.embedded;

import java.lang.reflect.Method;

public final class g5_2 {
    private g5_2() {
    }

    public static Object a(Method method) {
        method.setAccessible(true);
        return null;
    }

    public static Object b(Method method) {
        method.setAccessible(false);
        return null;
    }
}
