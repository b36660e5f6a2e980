/*
 * Computes a triangular caret path for a popup and returns whatever parentRect.drawWith produces
 * for it. With no anchor the path stays empty. Otherwise the method reads the anchor bounds, the
 * popup size from parentRect and the screen width. It then decides whether the caret points up
 * from the top edge or down from the bottom edge. Next it picks the caret's horizontal position by
 * placement, and finally traces a closed three-corner triangle at that point.
 */
package obfuscated

import android.content.res.Configuration

@GeneratedMarker
object PopupPositionUtils {
    /**
     * Builds the caret path that points from the popup to its anchor and hands it to the draw
     * scope.
     */
    @JvmStatic
    fun calculatePopupPosition(
        parentRect: LayoutIntRect,
        popupPlacement: PopupPlacement,
        density: PixelDensity,
        windowInsets: Configuration,
        windowSize: Long,
        contentSize: Long,
        anchorCoordinates: NodeOwner2?
    ): DrawOutcome {
        val path = PathFactory.create()
        if (anchorCoordinates != null) {
            // The first packed value of contentSize becomes the caret height and the second its
            // base width, both rounded to pixels.
            val triangleHeight = density.roundToPx(PackedSize.first(contentSize))
            val triangleWidth = density.roundToPx(PackedSize.second(contentSize))
            val screenWidthDp = windowInsets.screenWidthDp.toFloat()

            // popMidPoint holds the full screen width converted to pixels, and serves as the right
            // edge in every overflow check below.
            val popMidPoint = density.roundToPx(screenWidthDp)
            val safeMargin = density.roundToPx(PopupDefaults.edgeMargin)

            val rectAnchor = LayoutBounds.boundsOf(anchorCoordinates)
            val anchorLeft = rectAnchor.left
            val anchorRight = rectAnchor.right

            val two = 2f
            // anchorMidPoint is the anchor's horizontal centre and anchorMid its width. For left
            // 100 and right 180 these are 140 and 80.
            val anchorMidPoint = (anchorRight + anchorLeft) / two
            val anchorMid = anchorRight - anchorLeft

            val popupWidth = PackedFloatSize.widthOf(parentRect.cacheParams.packedSize())
            var popupHeight = PackedFloatSize.heightOf(parentRect.cacheParams.packedSize())

            // without room above the anchor the caret sits on the popup's top edge and points up
            val showBelow = rectAnchor.top - popupHeight - safeMargin < 0f
            // popupHeight doubles as the caret's y. Zero puts the caret on the top edge, and the
            // popup height puts it on the bottom edge.
            if (showBelow) {
                popupHeight = 0f
            }

            val caretOffset: Long =
                when (popupPlacement) {
                    // If a popup centred on the anchor would pass the right screen edge, the caret
                    // sits at popupWidth minus the gap from anchor centre to screen edge. For
                    // width 300, centre 900 and screen 1000, that gives 300 - 100 = 200.
                    PopupPlacement.Plain -> {
                        val screenWidth = popMidPoint.toFloat()
                        if (popupWidth / two + anchorMidPoint > screenWidth) {
                            OffsetPacking.pack(popupWidth - (screenWidth - anchorMidPoint), popupHeight)
                        } else {
                            // Otherwise the caret is anchorMidPoint minus the centred popup's left
                            // edge, clamped at 0. Anchor 360 to 440 with width 300 gives 400 - 250
                            // = 150, the popup's centre. Anchor 20 to 100 clamps to 0, giving the
                            // anchor centre 60.
                            OffsetPacking.pack(
                                anchorMidPoint -
                                    Math.max(
                                        anchorLeft -
                                            (PackedFloatSize.widthOf(parentRect.cacheParams.packedSize()) / two - anchorMid / two),
                                        0f
                                    ),
                                popupHeight
                            )
                        }
                    }
                    else -> {
                        // Other placements start left-aligned with the anchor, so the caret sits
                        // at half the anchor width from the popup's left edge.
                        var offset = OffsetPacking.pack(anchorMidPoint - anchorLeft, popupHeight)
                        val screenWidth = popMidPoint.toFloat()
                        // If left alignment overflows the right edge, the popup is right-aligned
                        // to the anchor instead, and the caret is measured from popupLeft.
                        if (anchorLeft + popupWidth > screenWidth) {
                            val popupLeft = anchorRight - popupWidth
                            offset = OffsetPacking.pack(anchorMidPoint - popupLeft, popupHeight)
                            // If right alignment starts left of zero, the code tries centring.
                            // Anchor 50 to 130, popup 400 and screen 300 give 50 - 200 + 40 =
                            // -110, which is at most 0. The caret is then the anchor centre 90, as
                            // for a popup at x 0.
                            if (popupLeft < 0f) {
                                val halfPopup = popupWidth / two
                                val halfAnchor = anchorMid / two
                                offset = if (anchorLeft - halfPopup + halfAnchor <= 0f) {
                                    OffsetPacking.pack(anchorMidPoint, popupHeight)
                                } else if (anchorRight + halfPopup - halfAnchor >= screenWidth) {
                                    OffsetPacking.pack(popupWidth - (screenWidth - anchorMidPoint), popupHeight)
                                } else {
                                    OffsetPacking.pack(halfPopup, popupHeight)
                                }
                            }
                        }
                        offset
                    }
                }

            // For the upward caret the base lies on y and the apex sits triangleHeight above.
            // halfWidth uses integer division, so an odd width of 15 gives 7.
            if (showBelow) {
                path.moveTo(OffsetValues.x(caretOffset), OffsetValues.y(caretOffset))
                val caretX = OffsetValues.x(caretOffset)
                val halfWidth = (triangleWidth / 2).toFloat()
                path.lineTo(caretX + halfWidth, OffsetValues.y(caretOffset))
                path.lineTo(OffsetValues.x(caretOffset), OffsetValues.y(caretOffset) - triangleHeight)
                path.lineTo(OffsetValues.x(caretOffset) - halfWidth, OffsetValues.y(caretOffset))
                path.close()
            } else {
                path.moveTo(OffsetValues.x(caretOffset), OffsetValues.y(caretOffset))
                val caretX = OffsetValues.x(caretOffset)
                val halfWidth = (triangleWidth / 2).toFloat()
                path.lineTo(caretX + halfWidth, OffsetValues.y(caretOffset))
                path.lineTo(OffsetValues.x(caretOffset), OffsetValues.y(caretOffset) + triangleHeight)
                path.lineTo(OffsetValues.x(caretOffset) - halfWidth, OffsetValues.y(caretOffset))
                path.close()
            }
        }
        // This runs even without an anchor, handing the empty path and the null anchor to
        // AnchorDrawLambda.
        return parentRect.drawWith(
            AnchorDrawLambda(anchorCoordinates, path, windowSize)
        )
    }
}
