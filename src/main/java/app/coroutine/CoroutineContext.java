/*
 * A keyed set of context elements that can be folded over, queried, reduced by key and combined
 * with another set.
 */
package app.coroutine;

import kotlin.jvm.functions.Function2;

public interface CoroutineContext {

    <R> R fold(R initial, Function2 operation);

    ContextElement get(ContextKey key);

    CoroutineContext minusKey(ContextKey key);

    CoroutineContext plus(CoroutineContext context);
}
