package app.coroutine;

/** Names one kind of element of a CoroutineContext; a context holds at most one element per key. */
public interface ContextKey {
}
