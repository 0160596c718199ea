/*
 * Lets a collector and a value be emitted using call syntax on the object.
 */
package belnolin

import kotlinx.coroutines.flow.FlowCollector

private object FlowEmitFunction {
    suspend operator fun <T> invoke(flow: FlowCollector<T>, value: T){
        flow.emit(value)
    }
}
