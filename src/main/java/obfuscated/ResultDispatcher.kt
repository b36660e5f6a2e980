/*
 * On dispose, reports any pending state to the listener as Cancelled and clears it; when nothing
 * is pending, dispose changes nothing, so repeated calls have no further effect.
 */
package obfuscated

@GeneratedMarker
class ResultDispatcher(val state: MutableValueState, val listener: DragHandler?) :
    ComposeResult {
        override fun dispose() {
            val action =
                state.value as AccessibilityState.Pending?
            if (action != null) {
                listener?.offer(AccessibilityState.Cancelled(action))
                state.value = null
            }
        }
    }
