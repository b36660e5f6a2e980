package de.talvovio.meincongstar.features.esim.error

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.PrimaryButton
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.PrimaryButtonStyle
import de.talvovio.meincongstar.features.esim.ESimStatusIcon
import obfuscated.AppTheme
import obfuscated.ESimActivationErrorUiState

/*
 * The parts of the eSIM error screen that ESimActivationErrorView and its view model name (missing
 * from the tree; written from their calls): the events, the error itself and the contact button.
 */

sealed class ESimActivationErrorUiEvent {
    data object Dismiss : ESimActivationErrorUiEvent()
    data object OpenEsimActivation : ESimActivationErrorUiEvent()
    data object ReplaceSimCard : ESimActivationErrorUiEvent()
    data object ContactService : ESimActivationErrorUiEvent()
}

/**
 * The failed activation: retry closes the error, back to the activation, which loads the status
 * afresh; cancel leaves the activation too (pop up to it, then ".."), as the other generation's
 * ContactActionHandler does for its retry and cancel.
 */
@Composable
fun ESimActivationErrorSurfaceContent(
    uiState: ESimActivationErrorUiState,
    onEvent: (ESimActivationErrorUiEvent) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(AppTheme.spacing.content),
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.content),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ESimStatusIcon(R.drawable.ic_fair_warning_on_dark, "esim status error")
        Text(stringResource(R.string.esim_activation_error_title), modifier = Modifier.testTag("error header text"))
        PrimaryButton(textId = R.string.dialog_retry, testTag = "error retry button", onClick = { onEvent(ESimActivationErrorUiEvent.Dismiss) })
        PrimaryButton(
            textId = R.string.dialog_negative,
            testTag = "error cancel button",
            style = PrimaryButtonStyle.OUTLINED,
            onClick = { onEvent(ESimActivationErrorUiEvent.OpenEsimActivation) },
        )
    }
}

/** The contact card's button: the product's service contact. */
@Composable
fun ESimActivationErrorInfoContent(onEvent: (ESimActivationErrorUiEvent) -> Unit) {
    PrimaryButton(
        textId = R.string.esim_activation_contact_service,
        testTag = "error contact service button",
        style = PrimaryButtonStyle.OUTLINED,
        onClick = { onEvent(ESimActivationErrorUiEvent.ContactService) },
    )
}
