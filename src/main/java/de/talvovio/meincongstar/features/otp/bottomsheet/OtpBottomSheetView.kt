/*
 * Shows an OTP message in a bottom sheet that opens when it first enters composition.
 * OtpBottomSheetView collects the view model's sheetResult with lifecycle awareness. It passes
 * that state, with handleEvent as the callback, to the stateless OtpBottomSheetContent. That
 * composable renders the message and reports a dismissal back as a Dismiss event.
 */
package de.talvovio.meincongstar.features.otp.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.talvovio.meincongstar.core.ui.components.fairtheme.misc.TalvovioBottomSheet
import de.talvovio.meincongstar.core.ui.components.fairtheme.misc.TalvovioBottomSheetValue
import de.talvovio.meincongstar.core.ui.components.fairtheme.misc.rememberTalvovioBottomSheetState
import kotlinx.coroutines.launch
import obfuscated.BottomSheetProperties
import obfuscated.OtpBottomSheetUiState

@Composable
fun OtpBottomSheetView(
    viewModel: OtpBottomSheetViewModel,
) {
    val viewEvent by viewModel.sheetResult.collectAsStateWithLifecycle()

    OtpBottomSheetContent(
        event = viewEvent,
        onEvent = viewModel::handleEvent,
    )
}


@Composable
fun OtpBottomSheetContent(
    event: OtpBottomSheetUiState,
    onEvent: (OtpBottomSheetEvent) -> Unit,
) {
    val state = rememberTalvovioBottomSheetState(TalvovioBottomSheetValue.Hidden)

    // The state starts Hidden, and a Unit key runs this effect once per entry into composition, so
    // the sheet animates open on first display and not on every new ui state.
    LaunchedEffect(Unit) {
        launch {
            state.show()
        }
    }

    // Secure flag keeps the sheet content out of screenshots
    TalvovioBottomSheet(
        sheetState = state,
        onDismiss = {
            onEvent(OtpBottomSheetEvent.Dismiss)
        },
        properties = BottomSheetProperties(SecureFlagPolicy.SecureOn, true),
    ) {
        // The message recomposes with each new ui state while the same sheet stays open.
        OtpBottomSheetMessage(event = event)
    }
}
