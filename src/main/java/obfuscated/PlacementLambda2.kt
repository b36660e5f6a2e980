/*
 * Placement lambda that syncs the owner's boundsState with a pending target rectangle and then
 * passes the placeable to scope.o at 0, 0. Both placeable and owner must be set before invoke, or
 * the !! operators throw.
 */
package obfuscated

@AnnotationD
internal class PlacementLambda2 protected constructor() : LambdaBase<UnitResult>(1),
    (androidx.compose.ui.layout.e0.a) -> UnitResult {

    internal var placeable: androidx.compose.ui.layout.e0? = null
    internal var owner: BoundsTrackingNode? = null

    override fun invoke(scope: androidx.compose.ui.layout.e0.a): UnitResult {
        val state = owner!!.boundsState
        val settled = state.isSettled()
        var bounds: RectBounds? = null
        val target: RectBounds?
        if (settled) {
            target = null
        } else {
            target = (state.target as StateCell<*>).value as RectBounds?
        }
        if (scope.J0() != null) {
            throw NullPointerException()
        }
        // A non-null target is copied into boundsState. Without a target, bounds are built only
        // from an offset and a size that are both specified.
        if (target != null) {
            val current = owner!!.boundsState
            val topLeft = target.topLeft()
            val size = target.size()
            current.offset = topLeft
            current.size = size
            target.topLeft()
        } else {
            val current = owner!!.boundsState
            val size = current.size
            val offset = current.offset
            // 9205357640488583168L packs two NaN halves, i.e. a value that is not specified
            if ((0x7fffffff7fffffffL and offset) != 9205357640488583168L && size != 9205357640488583168L) {
                bounds = RectFactory.fromOffsetAndSize(offset, size)
            }
            if (bounds != null) {
                bounds.topLeft()
            }
        }
        // Both coordinates come from zero bits, so each is 0.0f and rounds to 0.
        val x = java.lang.Float.intBitsToFloat(0L.toInt())
        val y = java.lang.Float.intBitsToFloat(0L.toInt())
        scope.o(placeable!!, Math.round(x), Math.round(y), 0.0f)
        return UnitResult
    }
}
