package obfuscated

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart

// Starts the three pointer input handlers of the text field undispatched.
internal fun pointerInputCoroutine(
    owner: PointerGestureController,
    pointerScope: DragGestureScope
): suspend CoroutineScope.() -> Unit = {
    val state = owner.fieldState
    val action = LaunchedErrorAction(7, state, owner)
    val start = CoroutineStart.UNDISPATCHED
    CoroutineLauncher.launch(this, null, start, TextFieldPointerInputCoroutine(null, pointerScope, state), 1)
    CoroutineLauncher.launch(this, null, start, NodePointerInputCoroutine(owner, state, pointerScope, action, null), 1)
    CoroutineLauncher.launch(this, null, start, StatePointerInputCoroutine(state, pointerScope, action, null), 1)
}
