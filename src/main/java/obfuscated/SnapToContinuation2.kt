/*
 * Moves the offset to the target anchor's position, leaving it unchanged when that position is
 * NaN.
 */
package obfuscated

internal suspend fun snapToContinuation(offsetSetter: OffsetSetter, anchors: AnchorSpec<Any?>, target: Any?) {
    val offset = anchors.positionOf(target)
    if (!offset.isNaN()) {
        OffsetSetter.setOffsetX(offsetSetter, offset)
    }
}
