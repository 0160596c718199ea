// Stand-in for a QQ open SDK internal that app/auth/AuthController and the QQ login code call (not served).
package app.scheduler;

public class RequestOnSubscriber {
    public interface Worker {
        void schedule(Runnable task);
    }

    public Thread thread;
    public boolean requestOn;
    public Worker worker;
}
