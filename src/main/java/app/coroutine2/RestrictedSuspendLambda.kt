@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.coroutine2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl as RestrictedContinuation
import kotlin.jvm.internal.FunctionBase as g_2
import kotlin.jvm.internal.Reflection as r_2

/**
 * Base class of restricted suspend lambdas; the arity is fixed at 2.
 */
abstract class RestrictedSuspendLambda(
    completion: Continuation<Any?>?
) : RestrictedContinuation(completion), g_2<Any?> {
    override val arity: Int = 2

    /**
     * With no completion this object is the lambda itself and prints as one; otherwise it prints
     * as a running continuation.
     */
    override fun toString(): String =
        if (completion == null)
            r_2.renderLambdaToString(this) // for lambda-impl
        else
            super.toString() // for completion
}
