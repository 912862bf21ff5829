@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

/**
 * Runs [block] in the current thread with the completion's context installed and resumes
 * the completion with its outcome unless the block suspended.
 */
internal inline fun runCoroutine(
    block: Function2<Any?, Continuation<Any?>, Any?>,
    receiver: Any?,
    completion: Continuation<Any?>
) {
    // Debug probes may wrap the completion, so it is always resumed through the returned
    // continuation, never the raw one.
    val actualCompletion = probeCoroutineCreated(completion)

    val result = try {

        // The completion's thread-context elements are installed only while the block runs; the
        // finally restores the previous values even when the block throws.
        val oldValue = updateThreadContext(completion.context, null)

        try {
            block.invoke(receiver, actualCompletion)
        } finally {
            restoreThreadContext(completion.context, oldValue)
        }
    } catch (e: Throwable) {
        // A throw from the block or from restoring the context fails the completion instead of
        // reaching the caller.
        actualCompletion.resumeWith(Result.failure(e))
        return
    }

    // A suspended block resumes the completion itself later, so resuming here would complete it
    // twice.
    if (result === COROUTINE_SUSPENDED) {
        return
    }

    actualCompletion.resumeWith(Result.success(result))
}

/**
 * Runs [block] with [coroutine] as its continuation and completes the coroutine with the result.
 * Returns [COROUTINE_SUSPENDED] when the block suspended or children are still running.
 */
internal inline fun sendAndAwait(
    coroutine: ScopeCoroutine<Any?>,
    receiver: Any?,
    block: (Any?, ScopeCoroutine<Any?>) -> Any?
): Any? {

    val result = try {
        block(receiver, coroutine)
    } catch (e: Throwable) {
        // The exception is wrapped so a failure goes through makeCompletingOnce just like a normal
        // result.
        CompletedExceptionally(e)
    }

    if (result === COROUTINE_SUSPENDED)
        return COROUTINE_SUSPENDED

    val state = coroutine.makeCompletingOnce(result)
    // Children are still running; the coroutine completes when they finish, so the caller has to
    // suspend.
    if (state === COMPLETING_WAITING_CHILDREN)
        return COROUTINE_SUSPENDED

    if (state is CompletedExceptionally)
        // Rethrows the failure so the caller sees it directly instead of as a wrapped state.
        throw state.cause

    // Unwraps the boxed state to the plain result value.
    return state.unboxState()
}
