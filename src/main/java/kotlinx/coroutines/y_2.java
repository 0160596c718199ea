package kotlinx.coroutines;

import app.coroutine.CombinedContext;
import app.coroutine.ContextElement;
import app.coroutine.CoroutineContext;
import app.coroutine.EmptyContext;

/** The app's outlined helpers. */
public final class y_2 {
    private y_2() {
    }

    /** Adds right's elements to left; an element of right replaces left's element of the same key. */
    public static CoroutineContext W(CoroutineContext left, CoroutineContext right) {
        if (right == EmptyContext.INSTANCE) {
            return left;
        }
        return (CoroutineContext) right.fold(left, (acc, e) -> {
            ContextElement element = (ContextElement) e;
            CoroutineContext removed = ((CoroutineContext) acc).minusKey(element.getKey());
            return removed == EmptyContext.INSTANCE ? element : new CombinedContext(removed, element);
        });
    }
}
