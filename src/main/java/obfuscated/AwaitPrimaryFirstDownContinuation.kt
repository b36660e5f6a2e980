/*
 * Holds the suspended state of awaitPrimaryFirstDown: saved locals in L$0, L$1 and Z$0, the resume
 * point in label, and the resume value in result.
 */
package obfuscated

@DebugInfo(
    c = "androidx.compose.foundation.gestures.TapGestureDetectorKt",
    f = "TapGestureDetector.kt",
    l = [304],
    m = "awaitPrimaryFirstDown"
)
internal class AwaitPrimaryFirstDownContinuation(completion: Resumable) : SuspendContinuation(completion) {
    @JvmField
    var `L$0`: Any? = null

    @JvmField
    var `L$1`: Any? = null

    @JvmField
    var `Z$0`: Boolean = false

    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit of label so the re-entered call resumes from the saved state.
        label = label or Int.MIN_VALUE
        return TapGestureHelpers.awaitPrimaryFirstDown(null, null, this)
    }
}
