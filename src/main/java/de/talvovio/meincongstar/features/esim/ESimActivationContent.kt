/*
 * Lays out the eSIM activation states as three composables that share one private centred column,
 * each showing a status icon, a title and buttons that only call the lambdas the caller passes in.
 * Which state appears is left to the caller. All three give their title the same test tag, so a
 * test finds the title whatever state is on screen.
 */
package de.talvovio.meincongstar.features.esim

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
import androidx.compose.ui.unit.dp
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.PrimaryButton
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.PrimaryButtonStyle

/*
 * The three states ESimActivationView shows (missing from the tree; written from its calls):
 * an eSIM still to activate, an activated one, and a failed load or activation.
 */

@Composable
private fun ESimContentColumn(modifier: Modifier, content: @Composable () -> Unit) {
    // Full width with 16dp padding and a 16dp gap between children, each centred horizontally, so
    // the three states line up the same way.
    Column(
        modifier = modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) { content() }
}

@Composable
fun ESimUninitializedContent(modifier: Modifier, msisdn: String?, onDetailsIntent: () -> Unit) {
    // The state for an eSIM still to activate: its single filled button hands control to
    // onDetailsIntent.
    ESimContentColumn(modifier) {
        ESimStatusIcon(R.drawable.clock_circle, "esim status ready")
        Text(stringResource(R.string.esim_activation_ready_title), modifier = Modifier.testTag("esim activation title"))
        // When msisdn is null the number line is left out entirely, so no empty text is drawn.
        msisdn?.let { Text(stringResource(R.string.esim_activation_number, it), modifier = Modifier.testTag("esim activation number")) }
        Text(stringResource(R.string.esim_activation_ready_text))
        PrimaryButton(textId = R.string.esim_activation_activate_button, testTag = "esim activate button", onClick = onDetailsIntent)
    }
}

@Composable
fun ESimActivatedContent(
    modifier: Modifier,
    msisdn: String?,
    onContactSupportIntent: () -> Unit,
    onGoToPushSettingsIntent: () -> Unit,
    onCloseIntent: () -> Unit,
) {
    // Close is the filled button; push settings and support follow as outlined buttons in that
    // order.
    ESimContentColumn(modifier) {
        ESimStatusIcon(R.drawable.check_circle, "esim status active")
        Text(stringResource(R.string.esim_activation_activated_title), modifier = Modifier.testTag("esim activation title"))
        msisdn?.let { Text(stringResource(R.string.esim_activation_number, it), modifier = Modifier.testTag("esim activation number")) }
        PrimaryButton(textId = R.string.esim_activation_close_button, testTag = "esim close button", onClick = onCloseIntent)
        PrimaryButton(textId = R.string.esim_activation_push_settings_button, testTag = "esim push settings button", style = PrimaryButtonStyle.OUTLINED, onClick = onGoToPushSettingsIntent)
        PrimaryButton(textId = R.string.esim_activation_contact_support_button, testTag = "esim contact support button", style = PrimaryButtonStyle.OUTLINED, onClick = onContactSupportIntent)
    }
}

@Composable
fun ESimErrorContent(modifier: Modifier, onRetry: () -> Unit) {
    // The failure state shows no number line, only the warning icon, the title and a retry that
    // calls onRetry.
    ESimContentColumn(modifier) {
        ESimStatusIcon(R.drawable.ic_fair_warning_on_dark, "esim status error")
        Text(stringResource(R.string.esim_activation_error_title), modifier = Modifier.testTag("esim activation title"))
        PrimaryButton(textId = R.string.dialog_retry, testTag = "esim retry button", onClick = onRetry)
    }
}
