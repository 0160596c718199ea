/*
 * Collects a ChannelFlowOperator's upstream flow straight into the given collector, without any
 * channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package belnolin

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlowOperator

private suspend fun <T> ChannelFlowOperator<T, *>.collectFlow(flow: FlowCollector<T>){
    this.flow.collect(flow)
}
