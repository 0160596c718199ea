/*
 * A key that holds a cast function and records the root of a chain of base keys, so nested keys
 * all report one topmost key.
 */
package app.coroutine;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractContextKey implements ContextKey {

    public final Function1 castFunction;

    public final ContextKey topmostKey;

    public AbstractContextKey(ContextKey baseKey, Function1 castFunction) {
        Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        this.castFunction = castFunction;
        // A base key of this kind already stores its own root, so the chain collapses: C built on
        // B built on A stores A.
        if (baseKey instanceof AbstractContextKey) {
            baseKey = ((AbstractContextKey) baseKey).topmostKey;
        }
        this.topmostKey = baseKey;
    }
}
