/*
 * While the shared touched flag is true, each pointer event sets the angle state from center to
 * the pointer position, passes it to onChange and consumes the event.
 */
package obfuscated

import androidx.compose.runtime.MutableState

// Classes

class AngleDragHandler(
    private val center: Long,
    private val onChange: (Float) -> Unit,
    private val isTouched: MutableState<Boolean>,
    private val angle: MutableState<Float>,
): (PointerEventHit) -> Unit {
    override fun invoke(pointerEventHit: PointerEventHit) {
        if (isTouched.value) {
            angle.value = angleBetween(center, pointerEventHit.position)
            onChange(angle.value)
            pointerEventHit.consume()
        }
    }
}
