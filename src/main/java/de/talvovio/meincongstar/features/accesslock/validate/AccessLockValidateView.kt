/*
 * Shows an unlock screen where the user enters a four-digit PIN, taps unlock, or says they forgot
 * the PIN. AccessLockValidateView gets the view model and collects its UI state. It passes that
 * state down to AccessLockContent and PinInputSection, which report each user action back as an
 * AccessLockValidateEvent through handleEvent. The view model also emits its own events: a
 * ShowBottomSheet event opens a bottom sheet whose button hides the sheet and sends Logout. The
 * sheet state and coroutine scope are created once in AccessLockValidateView and handed to
 * BottomSheetContent, so showing and hiding act on the same state object.
 */
package de.talvovio.meincongstar.features.accesslock.validate

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.SecondaryButtonStyle
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.SecondaryButton
import de.talvovio.meincongstar.core.ui.components.fairtheme.misc.TalvovioBottomSheet
import de.talvovio.meincongstar.core.ui.components.fairtheme.misc.TalvovioBottomSheetState
import de.talvovio.meincongstar.core.ui.components.fairtheme.misc.TalvovioBottomSheetValue
import de.talvovio.meincongstar.core.ui.components.fairtheme.misc.rememberTalvovioBottomSheetState
import de.talvovio.meincongstar.core.ui.components.fairtheme.textinput.TextInput
import de.talvovio.meincongstar.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import obfuscated.AccessLockValidateUiState
import obfuscated.TalvovioLogo
import obfuscated.TalvovioTheme
import obfuscated.FairTheme
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.PrimaryButton
import de.talvovio.meincongstar.core.ui.fairtheme.FairThemeContainer
import obfuscated.VerticalSpacer
import obfuscated.LocalViewModelOwner

@Composable
fun AccessLockValidateView() {
    // The screen's view model, with a null key and no creation parameters.
    val viewModel = LocalViewModelOwner.current
        .viewModel(AccessLockValidateViewModel::class, null) { null }
        .value
    // Each new uiState value recomposes the content below; its pin and errorMessage fields feed
    // the text input.
    val uiState by viewModel.uiState.collectAsState()
    val onEvent = viewModel::handleEvent
    val scope = rememberCoroutineScope()
    // The sheet starts hidden and is opened only in response to a view model event, never directly
    // by a tap on this screen.
    val sheetState = rememberTalvovioBottomSheetState(
        initialValue = TalvovioBottomSheetValue.Hidden
    )

    // The key is a constant, so this runs once each time the composable enters the composition,
    // not on every lifecycle resume.
    LaunchedEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.tracker.trackViewEvent(listOf("app-sichern"))
    }

    // Keyed on the view model, so collection restarts only if a different instance is returned;
    // collect keeps running for as long as the effect stays in the composition.
    LaunchedEffect(viewModel) {
        viewModel.events.collect {
            // the sheet state lives in the composition, so the view model only signals when to show it
            when (it) {
                AccessLockValidateViewModel.Event.ShowBottomSheet -> sheetState.show()
            }
        }
    }

    // The sheet is declared after the content inside the Box, so it is drawn above it.
    Box(modifier = Modifier.background(TalvovioTheme.colors.background)) {
        AccessLockContent(
            uiState = uiState,
            onEvent = viewModel::handleEvent,
        )

        // The dismiss callback does nothing, so closing the sheet without its button sends no
        // event to the view model.
        TalvovioBottomSheet(
            sheetState = sheetState,
            onDismiss = {},
        ) {
            BottomSheetContent(
                onEvent = onEvent,
                sheetState = sheetState,
                scope = scope,
            )
        }
    }
}

/**
 * Stateless wrapper that lays out the header and PIN section; it only forwards uiState and
 * onEvent.
 */
@Composable
fun AccessLockContent(
    uiState: AccessLockValidateUiState,
    onEvent: (AccessLockValidateEvent) -> Unit,
) {
    FairThemeContainer {
        // With a single child, SpaceBetween places it at the top. The vertical scroll keeps the
        // field and buttons reachable when less height is available.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(TalvovioTheme.colors.surface)
                .verticalScroll(rememberScrollState())
                .padding(FairTheme.spacing.medium),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                VerticalSpacer(FairTheme.spacing.extraLarge)
                AccessLockHeader()
                PinInputSection(uiState, onEvent)
            }
        }
    }
}

/**
 * Renders the PIN field and the two buttons. It holds no state of its own, since the field
 * displays uiState.pin.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PinInputSection(
    uiState: AccessLockValidateUiState,
    onEvent: (AccessLockValidateEvent) -> Unit,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The regex matches any character that is not a digit. The keyboard Done action and the
        // unlock button both send Unlock. Each edit is sent as PinChanged, and typed text shows
        // only once the view model returns it in uiState.pin.
        TextInput(
            value = AnnotatedString(uiState.pin),
            testTag = "full screen text input",
            label = stringResource(R.string.access_locked_text_input_label),
            errorText = uiState.errorMessage,
            maxLength = 4,
            regex = Regex("[^0-9]"),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            colors = TalvovioTheme.colors.textInputColors(),
            keyboardDoneAction = { onEvent(AccessLockValidateEvent.Unlock) },
            onValueChange = { onEvent(AccessLockValidateEvent.PinChanged(it)) },
        )

        VerticalSpacer(FairTheme.spacing.medium)

        PrimaryButton(
            R.string.access_locked_unlock_btn,
            "full screen unlock button",
            onClick = { onEvent(AccessLockValidateEvent.Unlock) },
        )

        VerticalSpacer(FairTheme.spacing.small)

        // The soft keyboard is hidden before ForgotPin is sent, so it is already closed when the
        // view model reacts, for example by requesting the sheet.
        SecondaryButton(
            testTag = "full screen forgot button",
            text = stringResource(R.string.access_locked_forgot_pin),
            buttonStyle = SecondaryButtonStyle.SECONDARY,
            onClick = {
                keyboardController?.hide()
                onEvent(AccessLockValidateEvent.ForgotPin)
            },
        )
    }
}

/**
 * Receives the sheet state and scope from AccessLockValidateView rather than creating its own, so
 * it hides the same sheet that was shown.
 */
@Composable
fun BottomSheetContent(
    onEvent: (AccessLockValidateEvent) -> Unit,
    sheetState: TalvovioBottomSheetState,
    scope: CoroutineScope,
) {
    // animateContentSize comes before padding, so size changes of the padded column animate
    // smoothly.
    Column(modifier = Modifier
        .animateContentSize()
        .padding(FairTheme.spacing.medium)
    ) {
        Text(
            text = stringResource(R.string.access_locked_pin_forgotten_title),
            modifier = Modifier.testTag("full screen bottom sheet title"),
            style = FairTheme.typography.headline.copy(color = TalvovioTheme.colors.textPrimary),
        )

        VerticalSpacer(FairTheme.spacing.small)

        Text(
            text = stringResource(R.string.access_locked_pin_forgotten_description),
            modifier = Modifier.testTag("full screen bottom sheet description"),
            style = FairTheme.typography.body.copy(color = TalvovioTheme.colors.textPrimary),
        )

        VerticalSpacer(FairTheme.spacing.medium)

        // onClick is not a coroutine, so hiding is launched in the passed scope. Logout is then
        // sent at once, without waiting for the hide to finish.
        PrimaryButton(
            stringResource(R.string.logout),
            "full screen bottom sheet button",
            onClick = {
                scope.launch { sheetState.hide() }
                onEvent(AccessLockValidateEvent.Logout)
            },
        )
    }
}

/**
 * Header with the logo. Inside it, the Box applies its bottom padding before its background, so
 * the rounded surface ends above the large gap under the logo.
 */
@Composable
fun AccessLockHeader() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(TalvovioTheme.colors.surface)
            .padding(FairTheme.spacing.medium),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // logo area with rounded bottom corners
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = FairTheme.spacing.large)
                .background(
                    TalvovioTheme.colors.surface,
                    RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = 0.dp,
                        bottomEnd = FairTheme.spacing.cornerRadius,
                        bottomStart = FairTheme.spacing.cornerRadius,
                    ),
                ),
            contentAlignment = Alignment.Center,
        ) {
            TalvovioLogo()
        }
    }
}
