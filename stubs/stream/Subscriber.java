// Stand-in for RxJava 1's Subscriber (rx.Subscriber, renamed into stream by the app's copy):
// only the members app/reactive/SingleValueProducer calls.
package stream;

public abstract class Subscriber {
    private volatile boolean unsubscribed;

    public abstract void onNext(Object value);

    public abstract void onCompleted();

    public abstract void onError(Throwable error);

    /**
     * Only sets a flag, while RxJava also unsubscribes added subscriptions.
     */
    public void unsubscribe() {
        unsubscribed = true;
    }

    public boolean isUnsubscribed() {
        return unsubscribed;
    }
}
