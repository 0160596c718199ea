package app.coroutine;

import app.sequence.p_2;

public abstract class AbstractContextKey implements ContextKey {

    public final c8.l_2 castFunction;

    public final ContextKey topmostKey;

    /**
     * If baseKey is itself an AbstractContextKey, its topmostKey is taken instead, so nested keys
     * share one root and do not stack.
     */
    public AbstractContextKey(ContextKey baseKey, p_2 castFunction) {
        s.b_2.t(baseKey, "baseKey");
        this.castFunction = castFunction;
        if (baseKey instanceof AbstractContextKey) {
            baseKey = ((AbstractContextKey) baseKey).topmostKey;
        }
        this.topmostKey = baseKey;
    }
}
