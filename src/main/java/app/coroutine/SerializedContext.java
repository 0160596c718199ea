/*
 * The serialized form of a context, stored as an array of parts. When it is read back, it rebuilds
 * a live context from those parts.
 */
package app.coroutine;

import java.io.Serializable;

public final class SerializedContext implements Serializable {

    private static final long serialVersionUID = 0L;

    public final CoroutineContext[] elements;

    public SerializedContext(CoroutineContext[] elements) {
        this.elements = elements;
    }

    private final Object readResolve() {
        // Starts from the empty context and adds each part in array order, so later parts go on
        // top of earlier ones. An empty array yields EmptyContext.INSTANCE.
        CoroutineContext context = EmptyContext.INSTANCE;
        for (CoroutineContext element : this.elements) {
            CoroutineContext plus = context.plus(element);
            context = plus;
        }
        return context;
    }
}
