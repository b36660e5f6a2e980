/*
 * Wraps BasicTextField so that it takes focus when the screen resumes and gives up focus and the
 * soft keyboard when the screen pauses. The remembered FocusRequester links the lifecycle blocks
 * to the field through the caller's modifier.
 */
package de.talvovio.meincongstar.core.ui.components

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
import androidx.lifecycle.Lifecycle
import android.app.Activity
import android.content.ContextWrapper
import obfuscated.Utilities

@Composable
fun FocusTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = TextStyle.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit = @Composable { innerTextField ->
        innerTextField()
    },
) {
    // Remembered so that the requester bound to the field in the modifier below stays the same one
    // the lifecycle blocks use across recompositions.
    val focusRequester = remember { FocusRequester() }
    val context = LocalContext.current

    LifecycleEvent(Lifecycle.Event.ON_RESUME) {
        focusRequester.requestFocus()
    }

    LifecycleEvent(Lifecycle.Event.ON_PAUSE) {
        focusRequester.freeFocus()
        // Walks the ContextWrapper chain from the composition context until it finds an Activity.
        // A themed wrapper around an Activity yields that Activity on the second step. If no
        // Activity is found, hiding the keyboard is skipped.
        generateSequence(context) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<Activity>().firstOrNull()
            ?.let(Utilities::hideKeyboard)
    }

    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.focusRequester(focusRequester),
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        decorationBox = decorationBox
    )
}
