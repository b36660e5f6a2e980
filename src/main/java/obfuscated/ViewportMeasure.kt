/*
 * Adapts a LayoutState to ScrollMetrics, reading each value afresh from its layout info and
 * viewport on every access. Scrolling to an index runs a page-scroll continuation at default
 * mutate priority with a zero offset.
 */
package obfuscated

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.Orientation

/**
 * Exposes the scroll metrics of a [LayoutState] along its orientation.
 */
class ViewportMeasure(
    val state: LayoutState,
    val reverseLayout: Boolean,
) : ScrollMetrics {
    override val index: Int
        get() {
            // Main-axis part of the packed size
            val bounds = state.layoutInfo().packedBounds()
            // Vertical layouts take the low 32 bits of the packed bounds, and horizontal ones take
            // the high 32 bits.
            return if (state.layoutInfo().orientation == Orientation.Vertical) {
                bounds.toInt()
            } else {
                (bounds shr 32).toInt()
            }
        }

    override val layoutInfo: ScaleSet
        get() {
            // Reverse layout puts the viewport value first and 1 second; otherwise the order is
            // swapped.
            return if (reverseLayout) {
                ScaleSet(state.viewport(), 1)
            } else {
                ScaleSet(1, state.viewport())
            }
        }

    override val itemCount: Int
        get() {
            return state.layoutInfo().length() + state.layoutInfo().startOffset()
        }

    override val offset: Float
        get() = computeFirstItemFraction(state)

    override val fraction: Float
        get() = computeFraction(state.layoutInfo(), state.viewport())

    override suspend fun scrollTo(index: Int) {
        state.scroll(
            MutatePriority.Default,
            ScrollToPageContinuation(
                state,
                0f,
                index,
                null
            )
        )
    }
}
