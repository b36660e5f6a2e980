package obfuscated

// -------------------------------------------------------------------------
// Coroutine machinery: dedicated continuation subclass for `awaitCancellation`.
// -------------------------------------------------------------------------
internal class AwaitCancellationContinuation(completion: SuspendContinuation?) : ContinuationBase(completion) {

    // Saved execution point — index of the current suspension site.
    internal var label = 0

    // Slot holding the value resumed into the enclosing coroutine.
    internal var result: Any? = null

    /**
     * Runtime entry on resume. The sign bit marks this frame for reuse by the re-entered call.
     */
    override fun invokeSuspend(param: Any): Any? {
        // Stash the resumption value before re-entering the body.
        this.result = param

        // Set the sign bit to mark this frame as being resumed.
        this.label = this.label or Int.MIN_VALUE

        // Re-enter the body, which resumes at the saved label.
        awaitCancellation(this)
        // The call's return value is dropped here, so this frame always reports suspension.
        return CoroutineMarker.COROUTINE_SUSPENDED
    }
}
