/*
 * Base dispatcher that keeps a lazily created task queue and a use count. Each call to
 * processNextEvent removes one queued task and runs it. useCount stores unconfined uses in the
 * bits from 32 upward and all other uses in the low bits. shared becomes true on the first
 * non-unconfined use.
 */
package kotlinx.coroutines

import kotlinx.coroutines.internal.ArrayQueue
import kotlinx.coroutines.internal.checkParallelism

internal abstract class EventLoop : CoroutineDispatcher() {
    @JvmField
    var useCount = 0L
    @JvmField
    var shared = false
    @JvmField
    var queue: ArrayQueue<g0>? = null

    abstract fun getThread(): Thread

    abstract fun shutdown()

    fun processNextEvent(): Boolean {
        return queue?.removeFirstOrNull()?.run {
            run()
            true
        } ?: false
    }

    /**
     * Removes one unconfined use. For example, (1 shl 32) + 1 drops to 1, which is still positive,
     * so nothing shuts down. shutdown runs only when the count reaches zero or below and shared is
     * set.
     */
    fun decrementUseCount() {
        useCount -= 1L shl 32

        if (useCount > 0) return
        if (shared) shutdown()
    }

    fun x(block: g0) {
        val queue = queue ?: ArrayQueue<g0>().also { queue = it }
        queue.addLast(block)
    }

    fun incrementUseCount(unconfined: Boolean) {
        useCount += if (unconfined) 1L shl 32 else 1

        if (!unconfined) shared = true
    }

    /**
     * Checks the argument and then returns this same dispatcher for any valid parallelism value.
     */
    final override fun limitedParallelism(parallelism: Int): CoroutineDispatcher {
        parallelism.checkParallelism()
        return this
    }

    open fun B(time: Long, task: l0_2) {
        z_2.g.I(time, task)
    }
}
