/*
 * Maps one value to a result chosen by an integer case id, so a single function type can serve as
 * several small mappers: taking a sequence's iterator, identity, a pair's second value, a null
 * test, a string cast, or a Job or ThreadContextElement filter. The companion instances fix which
 * case each shared mapper uses.
 */
package app.sequence

import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext.Element

public class ElementMapper(
    private val caseId: Int,
) : (Any?) -> Any? {

    public companion object {
        public val ITERATOR_OF: ElementMapper = ElementMapper(0)
        /**
         * IDENTITY uses case 7, which, like case 1, returns its argument unchanged.
         */
        public val IDENTITY: ElementMapper = ElementMapper(7)
        public val VALUE_OF: ElementMapper = ElementMapper(2)
        public val IS_NULL: ElementMapper = ElementMapper(3)
        public val LINE: ElementMapper = ElementMapper(4)
        public val AS_JOB: ElementMapper = ElementMapper(5)
    }

    override fun invoke(param: Any?): Any? {
        when (caseId) {
            0 -> {
                // Throws ClassCastException when param is not a Sequence.
                return (param as Sequence<Nothing?>).iterator()
            }
            1 -> {
                return param
            }
            2 -> {
                param as Pair<*, *>
                return param.second
            }
            3 -> {
                return param == null
            }
            4 -> {
                param as String
                return param
            }
            5 -> {
                param as Element
                // Returns null rather than throwing when the element is not a Job, so it can act
                // as a filter.
                return if(param is Job) param else null
            }
            6 -> {
                param as Element
                // Same filtering as case 5, but keeps only ThreadContextElement instances.
                return if(param is ThreadContextElement<*>) param else null
            }
            7 -> {
                return param
            }
            else -> {
                // Any case id outside 0 to 7 requires a Throwable, throwing ClassCastException
                // otherwise, and returns null.
                param as Throwable
                return null
            }
        }
    }

}
