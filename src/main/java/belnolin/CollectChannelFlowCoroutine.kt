/*
 * Collects a ChannelFlow through a channel: a producer coroutine, in the scope's context plus the
 * flow's own, runs collectTo into a new channel, while the caller emits everything received from
 * it into the given collector.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package belnolin

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerCoroutine
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.newCoroutineContext

private suspend fun <T> ChannelFlow<T>.collectChannelFlow(scope: CoroutineScope, flow: FlowCollector<T>){
    // An optional channel is produced with the default buffer
    val capacity = if (this.capacity == Channel.OPTIONAL_CHANNEL) Channel.BUFFERED else this.capacity
    val channel = Channel<T>(capacity, onBufferOverflow)
    val newScope = scope.newCoroutineContext(context)
    val coroutine = ProducerCoroutine(newScope, channel)
    // ATOMIC start means the producer cannot be cancelled before it begins, so its body is entered
    // before any cancellation takes effect.
    coroutine.start(CoroutineStart.ATOMIC, coroutine) {
        collectTo(this)
    }
    flow.emitAll(coroutine)
}
