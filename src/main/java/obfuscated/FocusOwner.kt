/*
 * Contract for the object that owns focus in a Compose hierarchy. It tracks the active
 * FocusTargetNode; moves, clears, releases and refreshes focus; searches for the next target; and
 * routes key and rotary input. Dispatch methods also take a nativeKeyEvent lambda, and the owner
 * exposes focus transactions, listeners and a root modifier.
 */
package obfuscated

import android.view.KeyEvent
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.geometry.Rect

interface FocusOwner : FocusHandler {

    fun setActiveNode(node: FocusTargetNode)

    val activeNode: FocusTargetNode?

    fun clearFocus()

    fun moveFocus(direction: FocusMove, keyEvent: () -> Boolean?): Boolean

    /**
     * Callers that omit nativeKeyEvent get paintLine as the default lambda.
     */
    fun dispatchKeyEvent(keyEvent: KeyEvent, nativeKeyEvent: () -> Boolean = paintLine): Boolean

    val hasFocus: Boolean

    val isFocusLocked: Boolean

    val focusTransactions: FocusTransactions

    val rootFocusState: Rect?

    fun releaseFocus()

    fun dispatchRotaryEvent(event: RotaryInput, nativeKeyEvent: () -> Boolean): Boolean

    fun refreshFocus()

    fun searchFocus(
        source: Int,
        previouslyFocusedRect: Rect?,
        block: (FocusTargetNode?) -> Unit
    ): Boolean?

    fun addFocusListener(focusListener: FocusChangeListener)

    fun searchNextFocus(source: Int, direction: Boolean, onRootNodeCompleted: Boolean): Boolean

    fun onKeyEvent(keyEvent: KeyEvent?): Boolean

    val modifier: Modifier

    val focusPropertiesOwner: FocusNodeSet?

    fun notifyNodeRemoved(node: FocusTargetNode?)
}
