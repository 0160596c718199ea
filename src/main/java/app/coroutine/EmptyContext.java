package app.coroutine;

import c8.p_2;

import java.io.Serializable;

/**
 * Context with no elements; INSTANCE is the single shared value.
 */
public final class EmptyContext implements CoroutineContext, Serializable {

    private static final long serialVersionUID = 0L;

    public static final EmptyContext INSTANCE = new EmptyContext();

    /**
     * Deserialization returns INSTANCE, so no second empty context is created and identity
     * comparison still works.
     */
    private final Object readResolve() {
        return INSTANCE;
    }

    @Override
    public final Object fold(Object initial, p_2 operation) {
        return initial;
    }

    @Override
    public final ContextElement get(ContextKey key) {
        s.b_2.t(key, "key");
        return null;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final CoroutineContext minusKey(ContextKey key) {
        s.b_2.t(key, "key");

        return this;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        s.b_2.t(context, "context");

        return context;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
