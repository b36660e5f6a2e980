/*
 * Shows a PIN entry bottom sheet for the access lock. The first overload reads AccessLockInputs
 * from AccessLockInputViewModel and forwards each AccessLockInputEvent to its handleEvent. The
 * sheet starts hidden and opens on first composition, and dismissing it sends Close. Inside, a
 * numeric field capped at four characters reports each edit as PinChanged. Both the keyboard Done
 * action and the save button release focus and send Save, and any pinError comes back through
 * state.
 */
package de.talvovio.meincongstar.features.accesslock.input

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.PrimaryButton
import de.talvovio.meincongstar.core.ui.components.fairtheme.misc.TalvovioBottomSheet
import de.talvovio.meincongstar.core.ui.components.fairtheme.misc.TalvovioBottomSheetValue
import de.talvovio.meincongstar.core.ui.components.fairtheme.misc.rememberTalvovioBottomSheetState
import de.talvovio.meincongstar.core.ui.components.fairtheme.textinput.TextInput
import kotlinx.coroutines.launch
import obfuscated.AccessLockInputs
import obfuscated.BottomSheetProperties
import obfuscated.TalvovioColors
import obfuscated.TalvovioTheme
import obfuscated.LocalViewModelOwner
import obfuscated.VerticalSpacer

/**
 * Resolves the view model from LocalViewModelOwner, passing null and NullLambda, then delegates to
 * the stateless overload below.
 */
@Composable
fun AccessLockInputView() {
    val originViewModel = LocalViewModelOwner.current
        .viewModel(AccessLockInputViewModel::class, null, NullLambda)
        .value

    val state by originViewModel.state.collectAsState()
    AccessLockInputView(
        state = state,
        onEvent = originViewModel::handleEvent
    )
}

@Composable
fun AccessLockInputView(
    state: AccessLockInputs,
    onEvent: (AccessLockInputEvent) -> Unit
) {
    // Starts hidden so the effect below can open it; because Unit is the key, show runs once per
    // entry into composition rather than on every recomposition.
    val sheetState = rememberTalvovioBottomSheetState(TalvovioBottomSheetValue.Hidden)

    LaunchedEffect(Unit) {
        launch {
            sheetState.show()
        }
    }

    // SecureFlagPolicy.Inherit makes the sheet window take the secure flag from its parent window
    // instead of forcing it on or off.
    TalvovioBottomSheet(
        sheetState = sheetState,
        onDismiss = { onEvent(AccessLockInputEvent.Close) },
        properties = BottomSheetProperties(
            securePolicy = SecureFlagPolicy.Inherit
        )
    ) {
        AccessLockBottomSheet(
            state = state,
            onEvent = onEvent
        )
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun AccessLockBottomSheet(
    state: AccessLockInputs,
    onEvent: (AccessLockInputEvent) -> Unit,
) {
    // Remembered so that one requester survives recomposition and is shared by the input, the
    // resume effect and both save paths.
    val focusRequester = remember { FocusRequester() }

    // Requests focus on every ON_RESUME, so the field regains focus when the screen returns to the
    // foreground.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        focusRequester.requestFocus()
    }

    Column(
        modifier = Modifier
            .animateContentSize()
            .padding(TalvovioTheme.spacing.big),
    ) {
        Text(
            text = stringResource(R.string.access_locked_title),
            modifier = Modifier
                .testTag("bottom sheet title"),
            style = TalvovioTheme.typography.h3.copy(color = TalvovioColors.text.primary)
        )
        VerticalSpacer(TalvovioTheme.spacing.medium)
        Text(
            text = stringResource(R.string.access_locked_description),
            modifier = Modifier
                .testTag("bottom sheet description"),
            style = TalvovioTheme.typography.body.copy(color = TalvovioColors.text.secondary)
        )
        VerticalSpacer(TalvovioTheme.spacing.big)
        // The regex matches any non-digit character and works with maxLength 4 and a number
        // keyboard; a null value from onValueChange is sent as an empty PIN.
        TextInput(
            value = AnnotatedString(state.pin),
            testTag = "bottom sheet text input",
            label = stringResource(R.string.access_locked_text_input_label),
            errorText = state.pinError,
            regex = Regex("[^0-9]"),
            maxLength = 4,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            keyboardDoneAction = {
                focusRequester.freeFocus()
                onEvent(AccessLockInputEvent.Save)
            },
            focusRequester = focusRequester,
            onValueChange = { pin ->
                onEvent(AccessLockInputEvent.PinChanged(pin ?: ""))
            }
        )
        VerticalSpacer(TalvovioTheme.spacing.big)
        PrimaryButton(
            text = stringResource(R.string.btn_save),
            testTag = "bottom sheet button",
        ) {
            // Releasing focus before Save mirrors the keyboard Done path, so both routes emit the
            // same event in the same order.
            focusRequester.freeFocus()
            onEvent(AccessLockInputEvent.Save)
        }
    }
}
