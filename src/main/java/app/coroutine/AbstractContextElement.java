/*
 * An element that doubles as a one-entry coroutine context. It matches lookups and removals by
 * comparing keys with equals, and folds by passing itself to the operation once. Joining it with
 * another context is left to y_2.W.
 */
package app.coroutine;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.y_2;

public abstract class AbstractContextElement implements ContextElement {

    private final ContextKey key;

    public AbstractContextElement(ContextKey key) {
        this.key = key;
    }

    @Override
    public <R> R fold(R initial, Function2 operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        // The operation is invoked exactly once, with the caller's initial value and this element.
        R result = (R) operation.invoke(initial, this);
        return result;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");

        // Combining is delegated to y_2.W. Lookup and removal below compare with this element's
        // key.
        return y_2.W(this, context);
    }

    @Override
    public ContextElement get(ContextKey key) {


        // A different key instance that compares equal still finds this element; any other key
        // gives null.
        return Intrinsics.areEqual(getKey(), key) ? this : null;
    }

    @Override
    public ContextKey getKey() {
        return key;
    }

    @Override
    public CoroutineContext minusKey(ContextKey key) {


        // Removing its own key leaves nothing, so the shared empty context is returned; any other
        // key keeps this element as is.
        return Intrinsics.areEqual(getKey(), key) ? EmptyContext.INSTANCE : this;
    }
}
