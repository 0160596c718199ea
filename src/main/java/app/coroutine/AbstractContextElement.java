package app.coroutine;

import c8.p_2;

import kotlinx.coroutines.y_2;

/**
 * An element is a context holding only itself, under the key fixed at construction.
 */
public abstract class AbstractContextElement implements ContextElement {

    private final ContextKey key;

    public AbstractContextElement(ContextKey key) {
        this.key = key;
    }

    @Override
    public <R> R fold(R initial, p_2 operation) {
        s.b_2.t(operation, "operation");
        R result = (R) operation.invoke(initial, this);
        return result;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        s.b_2.t(context, "context");

        // Combining is delegated to y_2.W. Lookup and removal go through s.a_2 helpers that use
        // this element's key.
        return y_2.W(this, context);
    }

    @Override
    public ContextElement get(ContextKey key) {


        return s.a_2.w(this, key);
    }

    @Override
    public ContextKey getKey() {
        return key;
    }

    @Override
    public CoroutineContext minusKey(ContextKey key) {


        return s.a_2.z(this, key);
    }
}
