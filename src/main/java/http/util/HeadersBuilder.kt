/*
 * Accumulates header pairs in one flat list, names at even indices and each value right after its
 * name, and builds Headers from an array copy.
 */
package http.util

import headers.HeaderValidator

/** Collects header names and values and builds [Headers] from them. */
class HeadersBuilder {

    val namesAndValues = ArrayList<String>(20)

    fun add(name: String, value: String) {
        // add validates name and value first; addLenient skips checks but still trims the value.
        HeaderValidator.checkName(name); HeaderValidator.checkValue(value, name); addLenient(name, value)
    }

    fun addLenient(name: String, value: String) {
        namesAndValues += name
        namesAndValues += value.trim()
    }

    fun build() = Headers(namesAndValues.toTypedArray())

    fun removeAll(name: String) {
        var i = 0
        while (i < namesAndValues.size) {
            if (name.equals(namesAndValues[i], ignoreCase = true)) {
                namesAndValues.removeAt(i) // name
                namesAndValues.removeAt(i) // value
                // Stepping back two cancels the advance below, so removing "A","1" from [A,1,b,2]
                // rechecks index 0, now "b".
                i -= 2
            }
            i += 2
        }
    }
}
