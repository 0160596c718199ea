/*
 * A singleton context with no elements. Lookups find nothing, and removing or folding changes
 * nothing. Adding another context simply returns that context, so this acts as the neutral start
 * for building contexts.
 */
package app.coroutine;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class EmptyContext implements CoroutineContext, Serializable {

    private static final long serialVersionUID = 0L;

    public static final EmptyContext INSTANCE = new EmptyContext();

    /**
     * Deserialization gives back the shared INSTANCE, so there is only one empty context and
     * identity checks against it keep holding.
     */
    private final Object readResolve() {
        return INSTANCE;
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        // With no elements, the operation is never invoked and the initial value passes straight
        // through.
        return initial;
    }

    @Override
    public final ContextElement get(ContextKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return null;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final CoroutineContext minusKey(ContextKey key) {
        Intrinsics.checkNotNullParameter(key, "key");

        return this;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");

        // Because this is the identity for combining, the argument comes back unchanged, e.g.
        // empty plus X is X.
        return context;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
