/*
 * Position queries first clamp to start's rectangle as reported by end, then map through
 * start.positionOf(end, ...) before asking bounds.paragraphs for an offset or a line. start is
 * assigned after construction. Until start is attached, the mappings return their input unchanged
 * and clamping uses Rect3.Zero.
 */
package obfuscated

/** Clamps positions to the bounds of [start] and maps them between [start] and [end]. */
@GeneratedMarker
@DataClassAnnotation
class ConstraintClamp(
    var end: NodeOwner2?,
    val bounds: TextLayoutInfo,
) {

  var start: NodeOwner2? = null

  fun clampToBounds(position: Long): Long {
    // Falls back to Rect3.Zero when start is unset or detached or end is null.
    val parentBounds = start?.takeIf { it.isAttached() }?.let {
        end?.boundsOf(it, true)
      } ?: Rect3.Zero
    val rawX = Float.fromBits((position shr 32).toInt())
    // For example, x = 150 with left 0 and right 100 becomes 100, and x = -5 becomes 0.
    val x = if (rawX < parentBounds.left) parentBounds.left else if (rawX > parentBounds.right) parentBounds.right else rawX
    val rawY = Float.fromBits((position and 0xffffffffL).toInt())
    val y = if (rawY < parentBounds.top) parentBounds.top else if (rawY > parentBounds.bottom) parentBounds.bottom else rawY
    // Packs both coordinates into one Long: x in the high bits, y in the low bits.
    return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
  }

  /**
   * Clamps only when clamp is true, then asks the paragraphs for the offset at the mapped point.
   */
  fun binIndex(position: Long, clamp: Boolean): Int {
    val localPointer = toLocalCoordinates(if (clamp) clampToBounds(position) else position)
    val line = bounds.paragraphs.offsetForPosition(localPointer)
    return line
  }

  /**
   * Finds the line from the mapped y and accepts x only within that line's left and right edges,
   * inclusive.
   */
  fun isInRange(position: Long): Boolean {
    val localPosition = toLocalCoordinates(clampToBounds(position))
    val y = Float.fromBits((localPosition and 0xffffffffL).toInt())
    val line = bounds.paragraphs.lineForVerticalPosition(y)
    val x = Float.fromBits((localPosition shr 32).toInt())
    return x >= bounds.lineLeft(line) && x <= bounds.lineRight(line)
  }

  /**
   * Converts through start.positionOf(end, position) only when both nodes are attached.
   */
  fun toLocalCoordinates(position: Long): Long {
    return start?.takeIf { it.isAttached() }?.let { startNode ->
        end?.takeIf { it.isAttached() }?.let { startNode.positionOf(it, position) }
      } ?: position
  }

  /**
   * Runs the reverse direction, end.positionOf(start, position), under the same attachment rule.
   */
  fun toGlobalCoordinates(position: Long): Long {
    return start?.takeIf { it.isAttached() }?.let {
        end?.takeIf { it.isAttached() }?.positionOf(it, position)
      } ?: position
  }


}
