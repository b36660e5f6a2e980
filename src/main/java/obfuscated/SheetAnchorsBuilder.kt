/*
 * Registers PartiallyExpanded at layoutHeight minus peekHeightPx and Hidden at layoutHeight unless
 * their skip flags are set. It registers Expanded unless sheetHeight equals peekHeightPx.
 */
package obfuscated

import kotlin.math.max

internal fun AnchorScope<SheetValue2>.anchorsBuilder(
    state: SheetAnchorConfig,
    layoutHeight: Float,
    peekHeightPx: Float,
    sheetHeight: Float
) {
    if (!state.skipPartiallyExpanded) {
        anchor(SheetValue2.PartiallyExpanded, layoutHeight - peekHeightPx)
    }
    val containsFullHeight = sheetHeight == peekHeightPx
    if (!containsFullHeight) {
        // Example: layoutHeight 800 and sheetHeight 1000 give max(-200, 0) = 0.
        anchor(
            SheetValue2.Expanded,
            max(
                layoutHeight - sheetHeight,
                0f
            )
        )
    }
    if (!state.skipHidden) {
        anchor(SheetValue2.Hidden, layoutHeight)
    }
}
