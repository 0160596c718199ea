/*
 * A context entry that exposes the key it is stored and looked up under.
 */
package app.coroutine;

public interface ContextElement extends CoroutineContext {

    ContextKey getKey();
}
