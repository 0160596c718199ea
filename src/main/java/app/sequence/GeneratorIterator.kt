/*
 * Iterates a generator lazily: the first value comes from its c function, each later one from
 * passing the previous value to b, and the first null ends the iteration.
 */
package app.sequence

/**
 * Sequence 迭代器
 */
public class GeneratorIterator(
    private val generator: GeneratorSequence,
) : Iterator<Any> {

    /**
     * state == -2，尚未取初始值
     * state == -1，需要计算下一个值
     * state == 0，没有更多元素
     * state == 1，已有下一个值
     */
    private var state: Int = -2
    private var value: Any? = null

    private fun computeNext() {
        value = if (state == -2) {
            (generator.c as () -> Any?).invoke()
        } else {
            // The previous value is never null here, because a null value sets state 0 and stops
            // further computation.
            generator.b(value!!)
        }
        state = if (value == null) {
            0
        } else {
            1
        }
    }

    override fun hasNext(): Boolean {
        if (state < 0) computeNext()
        return state == 1
    }

    override fun next(): Any {
        if (state < 0) computeNext()
        if (state == 0) throw NoSuchElementException()
        val result = value
        // Marks the value consumed so the following call computes the next one.
        state = -1
        return result!!
    }

}
