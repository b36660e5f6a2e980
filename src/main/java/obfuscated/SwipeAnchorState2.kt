/*
 * Contract for a set of swipe anchors: offset bounds, anchor count, per-value offsets, and
 * nearest-anchor lookup by offset, optionally by direction.
 */
package obfuscated

@InterfaceTag
interface SwipeAnchorState2<T> {
  val minOffset: Float
  val maxOffset: Float
  val anchorCount: Int
  fun hasAnchor(value: T): Boolean
  fun offsetOf(value: T): Float
  fun findClosestAnchor(offset: Float): T
  fun findClosestAnchor(offset: Float, upward: Boolean): T
}
