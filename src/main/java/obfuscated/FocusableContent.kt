/*
 * Composes ChangePasswordFields, with its three focus requesters, as the content slot that
 * ErrorDialogs.showStateContent shows for the current input state and onAction.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class FocusableContent(
    @JvmField val firstFocusRequester: androidx.compose.ui.focus.u,
    @JvmField val secondFocusRequester: androidx.compose.ui.focus.u,
    @JvmField val thirdFocusRequester: androidx.compose.ui.focus.u,
    @JvmField val onAction: Function1<*, *>,
    @JvmField val state: PasswordChangeInput,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips to composer.y() only when composer.u() is true and the low flag bits equal 2; for
        // example, changed 6 gives 6 and 0xb = 2.
        if ((changed and 0xb) == 2 && composer.u()) {
            composer.y()
        } else {
            val content = H81.c(
                758593614,
                composer,
                ChangePasswordFields(
                    firstFocusRequester,
                    secondFocusRequester,
                    thirdFocusRequester,
                    onAction,
                    state,
                ),
            )
            ErrorDialogs.showStateContent(state.state, false, onAction, null, content, composer, 24576, 10)
        }
    }
}
