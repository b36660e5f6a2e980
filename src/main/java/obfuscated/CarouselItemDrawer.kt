/*
 * Positions and sizes one carousel item in its graphics layer from the pager's scroll state. It
 * turns the current page and fraction into a scroll offset and finds the keylines on either side
 * of the item's center. It interpolates a keyline between them and uses it to set a clip
 * rectangle, shared size metrics and a shift along the main axis.
 */
package obfuscated

import androidx.compose.ui.graphics.GraphicsLayerScope

@GeneratedMarker
private class CarouselItemDrawer(
    private val state: CarouselScrollState,
    private val strategyResult: StrategyResult,
    private val index: Int,
    private val isVertical: Boolean,
    private val carouselItemInfo: CarouselItemMetrics,
    private val clipShape: AnimationFactory,
    private val isRtl: Boolean,
  ) : Function1<GraphicsLayerScope, Unit> {
    override operator fun invoke(drawScope: GraphicsLayerScope) {
      val pageSize = strategyResult.itemSize + strategyResult.itemSpacing
      val scrollOffset = state.pager.currentPage * pageSize
      val extraScrollOffset = state.pager.pageOffsetFraction * pageSize
      // This is the scroll offset minus the strategy's correction. For example, item size 100,
      // spacing 10, page 2 and fraction 0.5 give 220 + 55 = 275 before the correction.
      val keylineLineScrollOffset =
        scrollOffset +
          extraScrollOffset -
          strategyResult.scrollOffsetCorrection(state.pager.currentPage, state.pager.pageCount)

      // This is the total content length less the viewport, floored at 0 when the content is
      // shorter than the viewport. For example, five items of 100 with spacing 10 and a 300
      // viewport give 540 - 300 = 240.
      val maxScrollOffset =
        strategyResult.itemSize * state.pager.pageCount + strategyResult.itemSpacing * (state.pager.pageCount - 1) -
          strategyResult.viewportSize
      val keylineStartScrollOffset = maxScrollOffset.coerceAtLeast(0f)

      val leftKeylines =
        strategyResult.keylines(
          keylineLineScrollOffset,
          keylineStartScrollOffset,
          false,
        )
      val rightKeylines =
        strategyResult.keylines(
          keylineLineScrollOffset,
          keylineStartScrollOffset,
          true,
        )
      val pageOffset = (strategyResult.itemSize + strategyResult.itemSpacing) * index
      val pageCenter =
        pageOffset + strategyResult.itemSize / 2f -
          keylineLineScrollOffset

      // When the center lies beyond every keyline, these fall back to the first or last keyline,
      // so both lookups then return the same keyline.
      val keylineBefore =
        leftKeylines.findLast { keyline ->
          keyline.unadjustedOffset < pageCenter
        } ?: leftKeylines.first()
      val keylineAfter =
        leftKeylines.find { keyline ->
          keyline.unadjustedOffset >= pageCenter
        } ?: leftKeylines.last()
      // This is the fraction of the way from keylineBefore to keylineAfter. For example, offsets
      // 50 and 150 with center 100 give 0.5. When both are the same keyline, 1 is used so the zero
      // gap is never divided by.
      val lerpAmount =
        if (keylineBefore == keylineAfter) {
          1f
        } else {
          (pageCenter - keylineBefore.unadjustedOffset) / (keylineAfter.unadjustedOffset - keylineBefore.unadjustedOffset)
        }
      val keyline = lerpKeyline(keylineBefore, keylineAfter, lerpAmount)

      val isInMask = keylineBefore == keylineAfter
      val centerX = (if (isVertical) PackedSize.height(drawScope.e()) else strategyResult.itemSize) / 2f
      val centerY = (if (isVertical) strategyResult.itemSize else PackedSize.height(drawScope.e())) / 2f
      // Only the main axis takes the interpolated keyline size. The cross axis keeps half of the
      // layer's size, so the rectangle stays centred on the item.
      val pageHalfWidth =
        if (isVertical) {
          PackedSize.width(drawScope.e()) / 2f
        } else {
          keyline.size / 2f
        }
      val pageHalfHeight =
        if (isVertical) {
          keyline.size / 2f
        } else {
          PackedSize.height(drawScope.e()) / 2f
        }

      val pageLeft = centerX - pageHalfWidth
      val pageTop = centerY - pageHalfHeight
      val pageRight = centerX + pageHalfWidth
      val pageBottom = centerY + pageHalfHeight

      val offsetRect = BoundsRect(pageLeft, pageTop, pageRight, pageBottom)
      carouselItemInfo.currentSize.floatValue = keyline.size
      carouselItemInfo.minSize.floatValue =
        rightKeylines.minBy { it.size }.size
      carouselItemInfo.mainKeylineSize.floatValue =
        rightKeylines.mainKeyline().size
      carouselItemInfo.clipRect.value = offsetRect

      // Clipping turns on only when the rectangle differs from the full layer bounds.
      drawScope.clip = offsetRect != BoundsRect(0f, 0f, PackedSize.width(drawScope.e()), PackedSize.height(drawScope.e()))
      drawScope.shape = clipShape

      // This is the shift from the item's center to the interpolated keyline's offset. It goes to
      // k for vertical carousels and otherwise to B, negated for right-to-left layouts.
      val keylineCenterOffset =
        keyline.offset -
          pageCenter +
          if (isInMask) (pageCenter - keyline.unadjustedOffset) / keyline.size else 0f
      if (isVertical) {
        drawScope.k(keylineCenterOffset)
      } else {
        drawScope.B(if (isRtl) -keylineCenterOffset else keylineCenterOffset)
      }
    }

  }
