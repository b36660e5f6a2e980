/*
 * Derives pointer-event details from an optional platform MotionEvent reached through
 * internalEvent, using zeros when there is none. classification, buttonState and metaState are
 * fixed at construction, while currentEvent is read again on each access. actionType falls back to
 * scanning the pointers when no event exists.
 */
package obfuscated

import android.os.Build
import android.view.MotionEvent

@GeneratedMarker
@DataClassAnnotation
public class MotionEventInfo public constructor(
    public val pointers: List<PointerEventHit>,
    public val internalEvent: InternalPointerEvent?,
) {
    public val currentEvent: MotionEvent?
        get() = if (internalEvent != null) internalEvent.input.motionEvent else null

    /**
     * MotionEvent.getClassification exists only from API 29, so older versions report 0.
     */
    public val classification: Int =
        if (Build.VERSION.SDK_INT >= 29) (currentEvent?.classification ?: 0) else 0

    public val buttonState: Int = currentEvent?.buttonState ?: 0

    public val metaState: Int = currentEvent?.metaState ?: 0

    public var actionType: Int = currentEvent.let { event ->
        if (event == null) {
            // Without a platform event, derive the type from the first pointer that went up or down
            var type = PointerEventType.Move
            // Each pointer is checked for a lift before a press, and the first match ends the
            // scan; with no match, Move remains.
            for (hit in pointers) {
                if (GestureStateKt.isLifted(hit)) {
                    type = PointerEventType.Release
                    break
                }
                if (GestureStateKt.isPressedDown(hit)) {
                    type = PointerEventType.Press
                    break
                }
            }
            type
        } else {
            // Down and pointer-down map to Press, up and pointer-up to Release, and move and
            // hover-move to Move; any unlisted action gives 0.
            when (event.actionMasked) {
                0, 5 -> PointerEventType.Press
                1, 6 -> PointerEventType.Release
                2, 7 -> PointerEventType.Move
                8 -> PointerEventType.Scroll
                9 -> PointerEventType.Enter
                10 -> PointerEventType.Exit
                else -> 0
            }
        }
    }
}
