/*
 * Runs block with a pointer event's MotionEvent shifted by minus offset, with its action set to 3
 * when cancel is true. It then shifts the event back and restores the saved action. The pointer
 * event must supply a MotionEvent, or an IllegalArgumentException is thrown before anything
 * changes.
 */
package obfuscated

import android.view.MotionEvent

@GeneratedMarker
object PointerEventUtil {
    @JvmStatic
    fun withPointerOffset(
        pointerEvent: u66,
        offset: Long,
        block: (MotionEvent) -> Unit,
        cancel: Boolean,
    ) {
        val motionEvent = pointerEvent.a() ?: throw IllegalArgumentException(
            "The PointerEvent receiver cannot have a null MotionEvent.",
        )
        val action = motionEvent.action
        if (cancel) {
            motionEvent.action = 3
        }
        // offset packs x as the float bits in its upper 32 bits and y in its lower 32.
        val fLocationX = -Float.fromBits((offset shr 32).toInt())
        val fLocationY = -Float.fromBits((offset and 0xffffffffL).toInt())
        motionEvent.offsetLocation(fLocationX, fLocationY)
        block(motionEvent)
        val fLocationX2 = Float.fromBits((offset shr 32).toInt())
        val fLocationY2 = Float.fromBits((offset and 0xffffffffL).toInt())
        motionEvent.offsetLocation(fLocationX2, fLocationY2)
        motionEvent.action = action
    }
}
