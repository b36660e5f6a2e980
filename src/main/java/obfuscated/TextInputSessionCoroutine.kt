/*
 * Runs a text input session for the given state. It starts one child coroutine at once and a
 * second one only when a handwriting trigger is given, then passes the request built from all
 * parameters to startInputMethod. The return type is Nothing, so this function can never return
 * normally and can only end by throwing, for example on cancellation. Both children belong to this
 * scope, so they stop when the session coroutine does.
 */
package obfuscated

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.TextInputSessionCoroutine(
    stylusHandwritingTrigger: ld5<Unit>?,
    state: lP8,
    layoutState: TextLayoutState,
    composeImm: ComposeInputMethodManager,
    viewBinder: PlatformTextInputSession,
    imeOptions: ImeOptions,
    receiveContentConfiguration: ReceiveContentConfiguration?,
    onImeAction: ((ImeAction) -> Unit)?,
    updateSelectionState: () -> Unit,
    viewConfiguration: ViewConfiguration
): Nothing {
    // UNDISPATCHED makes this child run on the current thread until its first suspension. That
    // happens before the input method is started below.
    launch(start = CoroutineStart.UNDISPATCHED, block = Up(state, composeImm, null))

    if (stylusHandwritingTrigger != null) {
        // Only launched when a trigger is supplied. It uses the default start, so it begins after
        // dispatch.
        launch(block = Wp(stylusHandwritingTrigger, composeImm, null))
    }

    // AD1 receives this coroutine scope along with the state, the layout and the input method
    // manager, and its result goes into the request below.
    val inputConnectionCreated = AD1(state, layoutState, composeImm, this)

    viewBinder.startInputMethod(
        Sp(
            state,
            imeOptions,
            receiveContentConfiguration,
            composeImm,
            onImeAction,
            inputConnectionCreated,
            layoutState,
            updateSelectionState,
            viewConfiguration
        )
    )
}
