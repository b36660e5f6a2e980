package obfuscated

// -------------------------------------------------------------------------
// Coroutine machinery: dedicated continuation subclass for `processAutomations`.
// -------------------------------------------------------------------------
internal class ProcessAutomationsContinuation(

    // Outer reference to the enclosing AutomationRemoteDataSubscriber instance.
    internal val outer: AutomationRemoteDataSubscriber,

    // Enclosing caller's continuation passed in by the runtime.
    completion: ContinuationBase?,
) : ContinuationBase(completion) {

    // Locals saved across suspension points.
    internal var l0: Any? = null
    internal var l1: Any? = null
    internal var l2: Any? = null
    internal var l3: Any? = null

    // Saved execution point — index of the current suspension site.
    internal var label = 0

    // Slot holding the value resumed into the enclosing coroutine.
    internal var result: Any? = null

    /**
     * Re-enters processAutomations with a null argument. This frame's label, result and l0 to l3
     * carry the resume state.
     */
    override fun invokeSuspend(param: Any): Any? {
        // Stash the resumption value before re-entering the body.
        this.result = param

        // Set the sign bit to mark this frame as being resumed.
        this.label = this.label or Int.MIN_VALUE

        // Re-enter the body, which resumes at the saved label.
        return AutomationRemoteDataSubscriber.processAutomations(outer, null, this)
    }
}
