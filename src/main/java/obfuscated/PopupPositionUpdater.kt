/*
 * When invoked, asks the popup layout's position provider for a position based on the parent
 * bounds, window size, parent layout direction and content size, and writes the packed result into
 * the shared position holder.
 */
package obfuscated

import kotlin.jvm.functions.Function0

internal class PopupPositionUpdater(
    val popupPosition: AtomicCounters.LongHolder,
    val popupLayout: PopupLayout,
    val parentBounds: SimState,
    val windowSize: Long,
    val popupContentSize: Long
) : Function0<Unit> {
    override fun invoke() {
        popupPosition.element = popupLayout.positionProvider.calculatePosition(
            parentBounds,
            windowSize,
            popupLayout.parentLayoutDirection,
            popupContentSize
        )
    }
}
