@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.coroutine2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.BaseContinuationImpl as BaseContinuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

/**
 * Base class of suspend lambdas; the arity is fixed at 2.
 */
abstract class SuspendLambda(
    completion: Continuation<Any?>?
) : BaseContinuation(completion), FunctionBase<Any?> {
    override val arity: Int = 2

    /**
     * With no completion this object is the lambda itself and prints as one; otherwise it prints
     * as a running continuation.
     */
    override fun toString(): String =
        if (completion == null)
            Reflection.renderLambdaToString(this) // for lambda-impl
        else
            super.toString() // for completion
}
