/*
 * Computes a popup's window position from the anchor state, window size and content size. Sizes
 * and offsets arrive as Long values with x or width in the high 32 bits and y or height in the low
 * 32. The constructor builds all eight alignment providers once. calculatePosition picks x and y
 * independently from three-candidate lists, then hands a rect built from the result and the
 * content size to onPositionCalculated before returning the packed position.
 */
package obfuscated

import androidx.compose.runtime.Immutable

/**
 * Places a popup next to its anchor: anchor-aligned placements are tried first, and a
 * window-aligned placement is used when none of them fits.
 */
@GeneratedMarker
@Immutable
class TransformOriginUpdaterMenu(
    val density: PixelDensity,
    val spacing: Int,
    val state: StateHolder?,
    val onPositionCalculated: TwoArgFunction<*, *, *>,
) : PopupPlacement {
    val horizontalLeftProvider: AnchorAlignment.Horizontal
    val horizontalRightProvider: AnchorAlignment.Horizontal
    val horizontalCenterProvider: WindowAlignment.Horizontal
    val horizontalRightProviderRTL: WindowAlignment.Horizontal
    val verticalBelowProvider: AnchorAlignment.Vertical
    val verticalAboveProvider: AnchorAlignment.Vertical
    val verticalTopProvider: WindowAlignment.Vertical
    val verticalBottomProvider: WindowAlignment.Vertical

    init {
        // Rounded once per instance; only the two window-aligned vertical providers get this
        // margin, and the anchor-aligned ones use 0.
        val verticalMargin = density.roundToPixels(MenuMetrics.verticalMargin)
        horizontalLeftProvider = AnchorAlignment.Horizontal(BoxAlignment.start, BoxAlignment.start, 0)
        horizontalRightProvider = AnchorAlignment.Horizontal(BoxAlignment.end, BoxAlignment.end, 0)
        horizontalCenterProvider = WindowAlignment.Horizontal(EdgeAlignments.left)
        horizontalRightProviderRTL = WindowAlignment.Horizontal(EdgeAlignments.right)
        verticalBelowProvider = AnchorAlignment.Vertical(BoxAlignment.top, BoxAlignment.bottom, 0)
        verticalAboveProvider = AnchorAlignment.Vertical(BoxAlignment.bottom, BoxAlignment.top, 0)
        verticalTopProvider = WindowAlignment.Vertical(BoxAlignment.top, verticalMargin)
        verticalBottomProvider = WindowAlignment.Vertical(BoxAlignment.bottom, verticalMargin)
    }

    override fun calculatePosition(
        simState: SimState,
        windowSize: Long,
        layoutDirection: LayoutDirectionMode,
        popupContentSize: Long,
    ): Long {
        state?.value
        // Only the height grows by spacing: a 1080 by 1920 window with spacing 16 becomes 1080 by
        // 1936, and every fit check below measures against this padded size.
        val paddedSize =
            PackedSize.of(
                (windowSize shr 32).toInt(),
                (windowSize and 0xFFFFFFFFL).toInt() + spacing,
            )
        // Compares the anchor centre x with half the padded width to choose the window-aligned
        // fallback: e.g. centre 300 < 1080 / 2 = 540 picks the EdgeAlignments.left provider,
        // otherwise the right one is used.
        val partitionToFindX = (simState.centerOffset() shr 32).toInt() < (paddedSize shr 32).toInt() / 2
        val horizontalPositionProviders =
            listOf<MenuPositioning.Horizontal>(
                horizontalLeftProvider,
                horizontalRightProvider,
                if (partitionToFindX) horizontalCenterProvider else horizontalRightProviderRTL,
            )
        // The first placement that fits wins; the last one is taken regardless.
        val x =
            horizontalPositionProviders.firstNotNullOf { horizontalPositionProvider ->
                horizontalPositionProvider
                    .position(
                        simState,
                        paddedSize,
                        (popupContentSize shr 32).toInt(),
                        layoutDirection,
                    ).takeIf {
                        // A candidate that is not last must start at or after 0 and end within the
                        // padded width: x 700 with content width 400 ends at 1100 > 1080 and is
                        // passed over.
                        horizontalPositionProvider == horizontalPositionProviders.last() ||
                            it >= 0 && it + (popupContentSize shr 32).toInt() <= (paddedSize shr 32).toInt()
                    }
            }

        // Same split on the y axis: a centre y less than half the padded height falls back to
        // verticalTopProvider, otherwise to verticalBottomProvider.
        val verticalLeftProvider =
            if ((simState.centerOffset() and 0xFFFFFFFFL).toInt() < (paddedSize and 0xFFFFFFFFL).toInt() / 2) {
                verticalTopProvider
            } else {
                verticalBottomProvider
            }
        val verticalPositionProviders =
            listOf<MenuPositioning.Vertical>(
                verticalBelowProvider,
                verticalAboveProvider,
                verticalLeftProvider,
            )
        val y =
            verticalPositionProviders.firstNotNullOf { verticalPositionProvider ->
                verticalPositionProvider.position(
                    simState,
                    paddedSize,
                    (popupContentSize and 0xFFFFFFFFL).toInt(),
                ).takeIf {
                    // Same fit rule as for x, using content height against padded height.
                    verticalPositionProvider == verticalPositionProviders.last() ||
                        it >= 0 && it + (popupContentSize and 0xFFFFFFFFL).toInt() <= (paddedSize and 0xFFFFFFFFL).toInt()
                }
            }
        val position = PackedOffset.of(x, y)
        // The rect from the chosen offset and content size is what the callback receives; the cast
        // requires onPositionCalculated to be a TransformOriginUpdater, otherwise it throws
        // ClassCastException.
        val transformOrigin = PixelRects.of(position, popupContentSize)
        (onPositionCalculated as TransformOriginUpdater).invoke(simState, transformOrigin)
        return position
    }
}
