package obfuscated

/**
 * Continuation for the owner's suspending emit, holding its saved label, local and result.
 */
class ValidityFilterContinuation(

    private val owner: ValidityFilterCollector,
    completion: Continuation<Any?>?

) : ContinuationImpl(completion) {

    var value0: Any? = null

    var label: Int = 0

    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {

        this.result = result

        // Marks the call as resumed so emit continues from its saved state
        this.label = this.label or Int.MIN_VALUE

        // Re-enters emit with this continuation so it resumes from the saved label.
        return this.owner.emit(null, this)
    }
}
