/*
 * A context element that can wrap a continuation and later be told to release a wrapped one. Its
 * default priority is zero.
 */
package app.coroutine;

public interface ContinuationInterceptor extends ContextElement {
    int defaultPriority = initDefaultPriority();

    static int initDefaultPriority() {
        return 0;
    }

    Continuation interceptContinuation(Continuation continuation);

    void releaseInterceptedContinuation(Continuation continuation);
}
