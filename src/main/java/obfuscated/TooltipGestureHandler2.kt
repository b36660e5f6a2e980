/*
 * Shows a Material 3 tooltip while a mouse hovers and dismisses it when the mouse leaves.
 */
package obfuscated

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class TooltipGestureHandler2(private val scope: CoroutineScope, private val state: TooltipState) {

    /**
     * Loops until the pointer-input coroutine is cancelled, reading each event in the Main pass
     * without consuming it, so other handlers still receive it.
     */
    suspend fun handle(pointerScope: AwaitPointerEventScope) {
        do {
            val event = pointerScope.awaitPointerEvent(PointerEventPass.Main)
            // Only the first change's pointer type is checked, so touch and stylus events are
            // ignored entirely.
            val firstPointer = event.changes[0]
            when (firstPointer.type) {
                PointerType.Mouse -> {
                    when (event.type) {
                        // show() suspends, so it runs in a launched coroutine to keep the loop
                        // reading events, while dismiss() is called directly.
                        PointerEventType.Enter -> scope.launch { state.show() }
                        PointerEventType.Exit -> state.dismiss()
                    }
                }
            }
        } while (true)
    }
}
