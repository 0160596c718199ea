/*
 * Emits one value into the receiving collector, suspending until it accepts it.
 */
package belnolin

import kotlinx.coroutines.flow.FlowCollector

private suspend fun <T> FlowCollector<T>.emitValue(value : T){
    emit(value)
}
