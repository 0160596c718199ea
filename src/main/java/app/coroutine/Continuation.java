/*
 * A callback that pairs a context with one entry point for delivering a result.
 */
package app.coroutine;

public interface Continuation {
    CoroutineContext getContext();

    void resumeWith(Object result);
}
