/*
 * Draws a tappable eye icon that switches a password field between shown and hidden. The shared
 * isVisible state chooses both the drawable and the content description. A click flips that state,
 * optionally moves focus to the outline requester, and then reports the new value to the callback.
 */
package obfuscated

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import de.talvovio.meincongstar.R

@Composable
fun PasswordToggleIcon(
    isEnabled: Boolean,
    state: TextFieldState,
    isVisible: MutableState<Boolean>,
    testTag: String,
    focusOnToggle: Boolean,
    outlineFocusRequester: FocusRequester,
    onPasswordVisibilityChanged: (Boolean) -> Unit,
    color: Color
) {
    // A disabled field or empty text renders nothing at all rather than a disabled icon.
    if (isEnabled && state.text.isNotEmpty()) {
        val icon = if (isVisible.value) {
            R.drawable.ic_eye_crossed
        } else {
            R.drawable.ic_eye
        }

        val contentDescriptionRes = if (isVisible.value) {
            R.string.text_input_password_hide_icon_content_description
        } else {
            R.string.text_input_password_show_icon_content_description
        }

        val taggedModifier = Modifier.testTag(testTag + " toggle show password icon")
        val iconTokens = TextInputTokens.trailingIcon
        val sizedModifier = taggedModifier
            .padding(end = iconTokens.endPadding)
            .size(iconTokens.size)

        // The handler is remembered against the focus flag, the requester and the callback, so it
        // is rebuilt only when one of them changes. It reads isVisible.value at click time instead
        // of capturing it.
        val onClick = remember(focusOnToggle, outlineFocusRequester, onPasswordVisibilityChanged) {
            {
                isVisible.value = !isVisible.value
                if (focusOnToggle) {
                    outlineFocusRequester.requestFocus()
                }
                // The callback gets the value after the flip; for example, it gets true right
                // after the password is revealed.
                onPasswordVisibilityChanged(isVisible.value)
            }
        }

        val clickableModifier = sizedModifier.debounceClickable(
            indication = null,
            interactionSource = null,
            onClick = onClick
        )
        val painter = painterResource(icon)
        val colorFilter = ColorFilter.tint(color)

        Image(
            painter = painter,
            contentDescription = stringResource(contentDescriptionRes),
            modifier = clickableModifier,
            colorFilter = colorFilter
        )
    }
}
