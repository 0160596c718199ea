package app.coroutine2

import app.coroutine.Continuation
import kotlin.jvm.internal.g_2
import kotlin.jvm.internal.r_2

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
            r_2.a(this) // for lambda-impl
        else
            super.toString() // for completion
}
