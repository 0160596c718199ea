/*
 * Adapts a Kotlin function to a LiveData Observer that passes each new value to callback. Equality
 * and hashCode follow the wrapped function, so two wrappers around the same callback compare
 * equal.
 */
package app.listeners

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserverWrapper(

    @JvmField val type: Int,

    @JvmField val callback: (Any?) -> Any?

) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = callback

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && callback == other.functionDelegate

    override fun hashCode(): Int = callback.hashCode()

    override fun onChanged(value: Any?) {

        callback(value)

    }

}
