// Stand-in for a QQ open SDK internal that app/auth/AuthController and the QQ login code call (not served).
package app.scheduler;

import app.reactive.Producer;

/** Asks the producer for n more items when run. */
public final class DelayedRequest implements Runnable {
    public final Producer producer;
    public final long n;

    public DelayedRequest(Producer producer, long n) {
        this.producer = producer;
        this.n = n;
    }

    @Override
    public void run() {
        producer.request(n);
    }
}
