/*
 * Keeps a scroll offset along one axis so that a given rectangle stays visible, together with an
 * upper offset limit and the last totalWidth. updateAnchors does the work: it stores totalHeight
 * minus totalWidth as the limit and shifts the offset only when the rectangle's left or top
 * differs from the stored anchors. It then clamps the offset to between zero and that limit and
 * records totalWidth in dragState.
 */
package obfuscated

@GeneratedMarker
@StabilityMarker
class AnchoredDragState {
  val offsetAnimatable: FloatStateHolder
  val velocityAnimatable: FloatStateHolder =
    MutableFloatStates.fromFloat(0.0f)
  val dragState: IntStateHolder =
    MutableIntStates.fromInt(0)
  var anchors: Rect3 =
    Rect3.Zero
  var lastUpdate: Long =
    PackedRange.Zero
  val density: MutableValueState

  companion object {

    val Saver: StateSaver = SaverFactory.create(MultiLambda(8), ProvidableDefault(17))
  }

  constructor(orientation: ScrollAxis) : this(orientation, 0.0f)

  constructor(orientation: ScrollAxis, initialDragOffset: Float) {
    offsetAnimatable = MutableFloatStates.fromFloat(initialDragOffset)
    density = androidx.compose.runtime.C.f(orientation, androidx.compose.runtime.C.n())
  }

  constructor() : this(ScrollAxis.Vertical)

  fun updateAnchors(orientation: ScrollAxis, rect: Rect3, totalWidth: Int, totalHeight: Int) {
    // For example, totalHeight 500 and totalWidth 200 give 300, which is saved in
    // velocityAnimatable and used as the clamp's upper bound.
    val HEIGHT: Float = (totalHeight - totalWidth).toFloat()
    (velocityAnimatable as FloatStateImpl).setFloatValue(HEIGHT)
    val oldAnchors = anchors
    val haveAnchorsChanged = rect.left != oldAnchors.left || rect.top != oldAnchors.top
    if (haveAnchorsChanged) {
      val isVertical = orientation == ScrollAxis.Vertical
      val usedAnchorOffset = if (isVertical) rect.top else rect.left
      val targetSize = if (isVertical) rect.bottom else rect.right
      val currentOffset = (offsetAnimatable as FloatStateImpl).getFloatValue()
      val currentSize = totalWidth.toFloat()
      val offsetRange = currentOffset + currentSize
      // With offset 100 and totalWidth 50, rect 120..170 ends past 150 and shifts by +20. Rect
      // 80..110 starts before the offset and fits, so it shifts by -20. Rect 60..140 is longer
      // than 50, so it shifts by -10 to line up its end.
      val currentSlot = if (( targetSize > offsetRange
            || ( usedAnchorOffset < currentOffset
      && targetSize - usedAnchorOffset > currentSize ) ) ) {
        targetSize - offsetRange
      } else if (usedAnchorOffset < currentOffset &&
          targetSize - usedAnchorOffset <= currentSize)
      {
        usedAnchorOffset - currentOffset
      } else {
        0.0f
      }
      val newOffset = (offsetAnimatable as FloatStateImpl).getFloatValue() + currentSlot
      (offsetAnimatable as FloatStateImpl).setFloatValue(newOffset)
      anchors = rect
    }
    val clampedDragOffset = RangeUtils.clampFloat(
      (offsetAnimatable as FloatStateImpl).getFloatValue(), 0.0f, HEIGHT
    )
    (offsetAnimatable as FloatStateImpl).setFloatValue(clampedDragOffset)
    (dragState as IntStateImpl).setIntValue(totalWidth)
  }
}
