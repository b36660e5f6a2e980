/*
 * Wraps BasicTextField with lifecycle-driven focus: on resume it requests focus when AutoFocus
 * reports focus on resume, and on pause it frees the focus requester and clears the activity's
 * current focus. The field fills the width and passes all text, keyboard and decoration parameters
 * through unchanged.
 */
package obfuscated

import android.app.Activity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.lifecycle.Lifecycle

@Composable
fun TextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    textStyle: TextStyle,
    singleLine: Boolean,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    transformation: VisualTransformation,
    decoration: @Composable (innerTextField: @Composable () -> Unit) -> Unit,
) {
    val focusRequester = remember { FocusRequester() }
    val context = LocalContext.current
    // The value read here is what the resume callback checks.
    val focusOnResume = AutoFocus.isFocusedOnResume()

    OnLifecycleEvent(Lifecycle.Event.ON_RESUME) {
        if (focusOnResume) {
            focusRequester.requestFocus()
        }
    }
    OnLifecycleEvent(Lifecycle.Event.ON_PAUSE) {
        focusRequester.freeFocus()
        (context as? Activity)?.currentFocus?.clearFocus()
    }
    val combinedModifier = modifier
        .fillMaxWidth()
        .focusRequester(focusRequester)
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = combinedModifier,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        visualTransformation = transformation,
        decorationBox = decoration
    )
}
