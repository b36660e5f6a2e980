package obfuscated

/**
 * Attempt to re-send data.
 */
@SuspendFunctionMarker(c = "com.urbanairship.contacts.ContactManager", f = "ContactManager.kt", l = [759, 766, 775, 782], m = "performResend")
internal class PerformResendContinuation2(val io: ContactManager, completion: ContinuationBase?) : ContinuationBase(completion) {
    var label = 0
    var result: Any? = null

    override fun invokeSuspend(value: Any?): Any? {
        // result is stored before re-entry so performResend can read the resumed value.
        this.result = value

        // The sign bit tells performResend that it is being resumed.
        this.label = this.label or 0x80000000.toInt()

        // Re-enters performResend with this continuation, whose label and result carry the resume
        // state.
        return io.performResend(null, this)
    }
}
