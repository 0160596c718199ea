/*
 * Serves as a fold step over an emitting coroutine's context, comparing each element with the
 * collector's collectContext. Each matching element adds one to the running count, and any
 * mismatch drops the count to Int.MIN_VALUE, while an emission from a foreign job raises an error.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package belnolin

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlin.coroutines.CoroutineContext

private class FlowInvariantChecker<T>(val collector: SafeCollector<T>):(Int, CoroutineContext.Element) -> Int {
    override fun invoke(count: Int, element: CoroutineContext.Element): Int {
        val key = element.key
        val expectedElement = collector.collectContext[key]
        // Jobs are compared by ancestry rather than identity, because scope coroutines such as
        // those from coroutineScope add intermediate jobs between emitter and collector.
        if (key == Job){
            val expectedJob = expectedElement as Job?
            var actualJob = element as Job?
            // Walk up through scope coroutines until the collecting job or another job is reached
            while (actualJob != null && actualJob !== expectedJob && actualJob is ScopeCoroutine<*>) {
                actualJob = actualJob.parentHandle?.parent
            }
            if (actualJob != expectedJob){
                error(
                    "Flow invariant is violated:\n"+
                            "\t\tEmission from another coroutine is detected.\n"+
                            "\t\tChild of $actualJob, expected child of $expectedJob.\n"+
                            "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n"+
                            "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                )
            }
            // A null expected job adds nothing, matching a collect context that holds no Job.
            return if (expectedJob !== null) count + 1 else count
        }
        // Example: an equal dispatcher adds 1, but a different one returns Int.MIN_VALUE, and
        // later additions keep the total far below any real element count.
        return if (element !== expectedElement) Int.MIN_VALUE else count + 1
    }

}
