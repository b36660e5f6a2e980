/*
 * Implements a drag target that writes each new offset and the last known velocity straight into
 * the wrapped anchored draggable state.
 */
package obfuscated

import androidx.compose.material3.internal.AnchoredDraggableState

internal class SliderRangeCallbacks(private val notifier: AnchoredDraggableState<*>) : AnchoredDragTarget {
    override fun dragTo(newOffset: Float, lastKnownVelocity: Float) {
        this.notifier.offset = newOffset
        this.notifier.lastVelocity = lastKnownVelocity
    }
}
