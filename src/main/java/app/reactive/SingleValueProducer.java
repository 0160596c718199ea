/*
 * Producer that delivers one stored value to a subscriber on demand and then completes; the
 * AtomicBoolean it extends records whether delivery has started.
 */
package app.reactive;

import java.util.concurrent.atomic.AtomicBoolean;

import stream.Subscriber;

public final class SingleValueProducer extends AtomicBoolean implements Producer {
    private static final long serialVersionUID = -3353584923995471404L;
    public final Subscriber subscriber;
    public final Object value;

    public SingleValueProducer(Subscriber subscriber, Object value) {
        this.subscriber = subscriber;
        this.value = value;
    }

    @Override
    public final void request(long number) {
        // Negative requests throw, and a zero request returns without using up the single
        // emission.
        if (number < 0L){
            throw new IllegalArgumentException("n >= 0 required");
        } else {
            if (number == 0L) {
                return;
            }

            // The value is emitted at most once, on the first positive request.
            if (this.compareAndSet(false, true)) {
                Subscriber subscriber = this.subscriber;
                if (subscriber.isUnsubscribed()) {
                    return;
                }

                Object value = this.value;

                try {
                    // If onNext throws, the error goes to onError and onCompleted is never sent; a
                    // subscriber that unsubscribes during onNext also gets no completion.
                    subscriber.onNext(value);
                } catch (Throwable e) {
                    subscriber.onError(e);
                    return;
                }

                if (subscriber.isUnsubscribed()) {
                    return;
                }

                subscriber.onCompleted();
            }

        }
    }
}
