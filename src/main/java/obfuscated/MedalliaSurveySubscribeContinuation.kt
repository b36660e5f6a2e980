package obfuscated

// -------------------------------------------------------------------------
// Coroutine machinery: dedicated continuation subclass for `subscribeToTracking`.
// -------------------------------------------------------------------------
internal class MedalliaSurveySubscribeContinuation(

    // Outer reference to the enclosing MedalliaSurvey instance.
    internal val outer: MedalliaSurvey,

    // Enclosing caller's continuation passed in by the runtime.
    completion: ContinuationBase?,
) : ContinuationBase(completion) {

    // Saved execution point — index of the current suspension site.
    internal var label = 0

    // Slot holding the value resumed into the enclosing coroutine.
    internal var result: Any? = null

    /**
     * Runtime entry on resume. The sign bit set below tells the re-entered call to reuse this
     * frame instead of making a new one.
     */
    override fun invokeSuspend(param: Any): Any? {
        // Stash the resumption value before re-entering the body.
        this.result = param

        // Set the sign bit to mark this frame as being resumed.
        this.label = this.label or Int.MIN_VALUE

        // Re-enter the body, which resumes at the saved label.
        // The return value of subscribeToTracking is passed back to the caller, which may be a
        // result or the suspension marker.
        return MedalliaSurvey.subscribeToTracking(outer, this)
    }
}
