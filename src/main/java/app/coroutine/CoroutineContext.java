package app.coroutine;

import c8.p_2;

/**
 * Keyed context. get returns null for an absent key, as EmptyContext shows.
 */
public interface CoroutineContext {

    Object fold(Object initial, p_2 operation);

    ContextElement get(ContextKey key);

    CoroutineContext minusKey(ContextKey key);

    CoroutineContext plus(CoroutineContext context);
}
