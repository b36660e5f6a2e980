/*
 * Handles a pointer change by clamping its position into the current size, storing it in the
 * offset state, reporting it to the optional move callback and consuming the change.
 */
package obfuscated

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.IntSize

internal class DragOffsetHandler(
    private val onMove: ((Offset) -> Unit)?,
    private val size: State<IntSize>,
    private val offsetDelegate: MutableState<Offset>,
) : (PointerInputChange) -> Unit {
    override fun invoke(pointerInputChange: PointerInputChange) {
        var offset = pointerInputChange.position
        // Clamps to 0..width; e.g. x = -5 with width 100 becomes 0, and x = 130 becomes 100.
        val x = offset.x.coerceIn(0f, size.value.width.toFloat())
        val y = offset.y.coerceIn(0f, size.value.height.toFloat())
        offset = Offset(x, y)
        offsetDelegate.value = offset
        onMove?.invoke(offsetDelegate.value)
        pointerInputChange.consume()
    }
}
