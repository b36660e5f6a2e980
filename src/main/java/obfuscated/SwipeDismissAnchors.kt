/*
 * Fills the anchor map for a swipe-to-dismiss item: Settled at zero, plus an anchor at plus or
 * minus width for each enabled direction.
 */
package obfuscated

internal class SwipeDismissAnchors(
    val enableDismissFromStartToEnd: Boolean,
    val isRtl: Boolean,
    val width: Float,
    val enableDismissFromEndToStart: Boolean,
) : (EnumFloatMap<SwipeDismissValue>) -> Unit {
    override fun invoke(
        anchors: EnumFloatMap<SwipeDismissValue>,
    ) {
        anchors.putValue(SwipeDismissValue.Settled, 0F)
        if (enableDismissFromStartToEnd) {
            // In RTL, start is on the right, so StartToEnd is negative. For example, width 300
            // gives -300 in RTL and 300 in LTR.
            anchors.putValue(SwipeDismissValue.StartToEnd, if (isRtl) -width else width)
        }
        if (enableDismissFromEndToStart) {
            anchors.putValue(SwipeDismissValue.EndToStart, if (isRtl) width else -width)
        }
    }
}
