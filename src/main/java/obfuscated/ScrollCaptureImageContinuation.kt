/*
 * Holds the suspended state of an onScrollCaptureImageRequest call on a
 * ComposeScrollCaptureCallback. On resume it stores the result and calls that method again with
 * itself as the continuation.
 */
package obfuscated

@ContinuationAnnotation(
    c = "androidx.compose.ui.scrollcapture.ComposeScrollCaptureCallback",
    f = "ComposeScrollCaptureCallback.android.kt",
    l = [132, 135],
    m = "onScrollCaptureImageRequest",
)
internal class ScrollCaptureImageContinuation(
    val outer: ComposeScrollCaptureCallback,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var label = 0
    var r0: Any? = null
    var r1: Any? = null
    var i0 = 0
    var i1 = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit marks this frame as resumed, so the method can tell it apart from a
        // fresh call.
        label = label or Int.MIN_VALUE
        return outer.onScrollCaptureImageRequest(null, null, this)
    }
}
