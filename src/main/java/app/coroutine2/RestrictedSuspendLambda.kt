@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.coroutine2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl as RestrictedContinuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

/**
 * Base class of restricted suspend lambdas; the arity is fixed at 2.
 */
abstract class RestrictedSuspendLambda(
    completion: Continuation<Any?>?
) : RestrictedContinuation(completion), FunctionBase<Any?> {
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
