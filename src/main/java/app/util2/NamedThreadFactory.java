/*
 * Makes threads with a fixed name and daemon flag. Kind 0 hands creation to la.a; any other kind
 * builds a plain Thread named threadName running the given task, with the daemon flag applied.
 */
package app.util2;

import com.huawei.hms.network.embedded.la;

import java.util.concurrent.ThreadFactory;

import okhttp3.internal.Util;
import kotlin.jvm.internal.Intrinsics;

public final class NamedThreadFactory implements ThreadFactory {
  public final int kind;
  public final String threadName;
  public final boolean daemon;

  @Override
  public final Thread newThread(Runnable r) {
    int kind = this.kind;
    boolean daemon = this.daemon;
    String name = this.threadName;
    switch (kind) {
      case 0:
        return la.a(name, daemon, r);
      default:
        byte[] bytes = Util.EMPTY_BYTE_ARRAY;
        // A null name makes checkNotNullParameter throw before any thread is created.
        Intrinsics.checkNotNullParameter(name, "$name");
        Thread thread = new Thread(r, name);
        // Daemon threads do not keep the JVM from exiting once all non-daemon threads end.
        thread.setDaemon(daemon);
        return thread;
    }
  }

  public NamedThreadFactory(String threadName, boolean daemon, int kind) {
    this.kind = kind;
    this.threadName = threadName;
    this.daemon = daemon;
  }
}
