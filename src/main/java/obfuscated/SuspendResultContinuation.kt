/*
 * Continuation that resumes a suspended reflective call. Only state 1 is accepted. A failure
 * result is rethrown, and a non-nullable Unit return type yields Unit; any other return type
 * yields the raw result.
 */
package obfuscated

import kotlin.reflect.KCallable

internal class SuspendResultContinuation<R> protected constructor() : ContinuationImpl(null) {

    var callable: Any? = null
    var arguments: Any? = null

    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Clears the top bit that a resumption sets: label 1 and label MIN_VALUE or 1 both give
        // state 1.
        val state = (label or Int.MIN_VALUE) - Int.MIN_VALUE
        label = state
        if (state == 0) {
            ResultChecks.throwOnFailure(result)
            throw NullPointerException()
        }
        if (state != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val function: KCallable<*> = callable as KotlinTypeRef
        ResultChecks.throwOnFailure(result)
        // A non-nullable Unit return type always yields Unit
        return if (function.returnType.classifier == Unit::class && !function.returnType.isMarkedNullable) {
            Unit
        } else {
            result
        }
    }
}
