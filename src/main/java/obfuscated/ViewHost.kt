/*
 * Provides a 16f spacing, binds a view to a callback during composition, and measures the room
 * that a target rect leaves inside margin-inset bounds. That result is never below 0.
 */
package obfuscated

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@GeneratedMarker
object ViewHost {
    val baseSpacing: Float = 16f

    @Composable
    fun attachComposeView(view: View, density: Density, callback: () -> Unit) {
        // Remembered on callback and view, so recomposition reuses one binding until either
        // changes.
        val binding = remember(callback, view) { ViewCallbackBinding(view, callback) }
        ViewBindingEffect.bind(view, density, binding)
    }

    fun overlapOffset(margin: Int, bounds: Rect3, target: Rect3?): Int {
        if (target == null) {
            return 0
        }
        val offset = margin.toFloat()
        val visibleTop = bounds.top + offset
        val visibleBottom = bounds.bottom - offset
        val targetTop = target.top
        var distance: Float
        // A target wholly below the bounds leaves the full inset height, for example 80 for bounds
        // 0–100 and margin 10.
        if (targetTop > bounds.bottom) {
            distance = visibleBottom - visibleTop
            return Math.max(NumberRounding.round(distance), 0)
        } else {
            val targetBottom = target.bottom
            if (!(targetBottom < bounds.top)) {
                // When the target overlaps the bounds, the larger gap beside it is used: bounds
                // 0–100, margin 10 and target 40–70 give max(30, 20) = 30.
                distance = Math.max(targetTop - visibleTop, visibleBottom - targetBottom)
                return Math.max(NumberRounding.round(distance), 0)
            }
            distance = visibleBottom - visibleTop
            return Math.max(NumberRounding.round(distance), 0)
        }
    }
}
