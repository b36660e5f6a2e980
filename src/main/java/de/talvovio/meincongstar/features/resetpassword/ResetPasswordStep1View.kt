/*
 * Renders the first step of a password reset with two options: requesting a confirmation code by
 * entering a phone number and a customer number, or resetting by email. ResetPasswordStep1Content
 * collects the view model's productDetailState and hands the current state, plus the view model's
 * handleEvent, to ResetPasswordStep1Host. The host wraps both option layouts in AppTheme and a
 * FairSuccessTemplateScaffold. The layouts keep no state of their own: every field shows a value
 * from ResetPasswordStep1UiState, and every edit or click goes back as a ResetPasswordStep1Event,
 * so the shown text changes only once the view model emits a new state.
 */
package de.talvovio.meincongstar.features.resetpassword

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.ButtonIconAlignment
import de.talvovio.meincongstar.core.ui.components.fairtheme.textinput.TextInput

import obfuscated.AppTheme
import obfuscated.ButtonIcon
import obfuscated.FairButton
import obfuscated.FairHeadline5
import obfuscated.FairSuccessTemplateScaffold
import obfuscated.FairTheme
import obfuscated.ResetPasswordOptionLabel
import obfuscated.ResetPasswordStep1UiState
import de.talvovio.meincongstar.shared.util.findActivity

/**
 * Toolbar headline built from a string resource; it reads no state and sends no events.
 */
@Composable
fun ToolbarTitle() {
    FairHeadline5(
        text = stringResource(R.string.reset_password_toolbar_title),
    )
}

@Composable
internal fun ResetPasswordStep1Content(
    viewModel: ResetPasswordStep1ViewModel
) {
    // collectAsState subscribes to the flow for as long as this composable is in composition, and
    // each new emission recomposes the host below with the fresh state.
    val state by viewModel.productDetailState.collectAsState()

    ResetPasswordStep1Host(state, viewModel::handleEvent)
}

/**
 * Stateless host: because it takes the state and the callback as parameters, it can be rendered
 * with any ResetPasswordStep1UiState and any event handler, not only the view model's.
 */
@Composable
internal fun ResetPasswordStep1Host(
    state: ResetPasswordStep1UiState,
    onEvent: (ResetPasswordStep1Event) -> Unit,
) {
    AppTheme {
        // The scaffold gets the nested state.state and the same onEvent, while the content lambda
        // places the SMS option above the email option.
        FairSuccessTemplateScaffold(
            state = state.state,
            onEvent = onEvent,
        ) {
            ResetPasswordViaSmsLayout(state, onEvent)
            ResetPasswordViaEmailLayout(state, onEvent)
        }
    }
}

@Composable
internal fun ResetPasswordViaSmsLayout(
    state: ResetPasswordStep1UiState,
    onEvent: (ResetPasswordStep1Event) -> Unit
) {
    // mergeDescendants with an empty block makes accessibility services treat the whole option
    // column as one node, and the test tag lets UI tests find it.
    Column(
        modifier = Modifier
            .testTag("reset password via sms layout")
            .semantics(mergeDescendants = true) { }
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ResetPasswordOptionLabel(
            stringResource(R.string.reset_password_reset_with_confirmation_code_label),
            "sms",
        )

        Text(
            modifier = Modifier
                .padding(0.dp, FairTheme.spacing.xs, 0.dp, 0.dp)
                .semantics { heading() }
                .testTag("reset password via sms phone number headline"),
            text = stringResource(R.string.reset_password_reset_with_confirmation_code_headline),
            style = FairTheme.typography.h5.copy(
                color = FairTheme.colors.neutralN950
            ),
        )

        Text(
            modifier = Modifier
                .padding(0.dp, FairTheme.spacing.xs, 0.dp, FairTheme.spacing.small)
                .testTag("reset password via sms phone number description"),
            text = stringResource(R.string.reset_password_reset_with_confirmation_code_description),
            style = FairTheme.typography.b1.copy(
                color = FairTheme.colors.neutralN950
            )
        )

        // The value is rebuilt from state.msisdn on every recomposition, and onValueChange only
        // emits MsisdnChanged, so typed text appears only after the view model stores it in
        // msisdn; msisdnFeedback supplies the field's feedback.
        TextInput(
            modifier = Modifier
                .padding(0.dp, 0.dp, 0.dp, FairTheme.spacing.medium),
            value = AnnotatedString(state.msisdn),
            onValueChange = { onEvent.invoke(ResetPasswordStep1Event.MsisdnChanged(it)) },
            contentDescription = "reset password via sms phone number input field",
            label = stringResource(R.string.reset_password_reset_with_confirmation_code_msisdn_label),
            contentLabel = stringResource(R.string.reset_password_reset_with_confirmation_code_msisdn_content_description),
            feedback = state.msisdnFeedback,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.e,
            )
        )

        // Same round trip as the phone field: the shown text comes from state.customerNumber, and
        // edits travel back only as CustomerNumberChanged.
        TextInput(
            value = AnnotatedString(state.customerNumber),
            onValueChange = { onEvent.invoke(ResetPasswordStep1Event.CustomerNumberChanged(it)) },
            contentDescription = "reset password via sms customer number input field",
            label = stringResource(R.string.reset_password_reset_with_confirmation_code_customer_number_label),
            contentLabel = stringResource(R.string.reset_password_reset_with_confirmation_code_customer_number_content_description),
            feedback = state.customerNumberFeedback,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.e,
            )
        )

        // The activity is looked up during composition so the click lambda can reach it later;
        // findActivity may yield null, which the safe calls in onClick allow for.
        val activity = LocalContext.current.findActivity()
        FairButton(
            modifier = Modifier
                .padding(0.dp, FairTheme.spacing.small, 0.dp, 0.dp),
            label = stringResource(R.string.reset_password_reset_with_confirmation_code_button_label),
            onClick = {
                activity?.currentFocus?.clearFocus()
                onEvent.invoke(ResetPasswordStep1Event.RequestConfirmationCodeClicked)
            },
            contentDescription = "reset password via sms button label"
        )
    }
}

@Composable
internal fun ResetPasswordViaEmailLayout(
    state: ResetPasswordStep1UiState,
    onEvent: (ResetPasswordStep1Event) -> Unit
) {
    // LocalContext can only be read inside a composable, so the context is captured here and then
    // passed into the ResetViaEmailClicked event from the click lambda.
    val context = LocalContext.current
    // The large top padding separates the email option from the SMS column above it.
    Column(
        modifier = Modifier
            .testTag("reset password via email layout")
            .semantics(mergeDescendants = true) { }
            .fillMaxWidth()
            .padding(0.dp, FairTheme.spacing.large, 0.dp, 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ResetPasswordOptionLabel(
            stringResource(R.string.reset_password_reset_with_email_label),
            "email",
        )

        Text(
            modifier = Modifier
                .padding(0.dp, FairTheme.spacing.xs, 0.dp, 0.dp)
                .semantics { heading() }
                .testTag("reset password via email headline"),
            text = stringResource(R.string.reset_password_reset_with_email_headline),
            style = FairTheme.typography.h5.copy(
                color = FairTheme.colors.neutralN950
            ),
        )

        Text(
            modifier = Modifier
                .padding(0.dp, FairTheme.spacing.xs, 0.dp, 0.dp)
                .testTag("reset password via email description"),
            text = stringResource(R.string.reset_password_reset_with_email_description),
            style = FairTheme.typography.b1.copy(
                color = FairTheme.colors.neutralN950
            )
        )

        // The button shows the external-link drawable at the end of its label and, unlike the SMS
        // button, does not clear focus before it sends its event.
        FairButton(
            modifier = Modifier
                .padding(0.dp, FairTheme.spacing.small, 0.dp, 0.dp),
            label = stringResource(R.string.reset_password_reset_with_email_button_label),
            icon = ButtonIcon(R.drawable.fair_external_link, ButtonIconAlignment.END),
            onClick = { onEvent.invoke(ResetPasswordStep1Event.ResetViaEmailClicked(context)) },
            contentDescription = "reset password via email button label"
        )

        // A trailing spacer adds small spacing below the last option at the bottom of the scaffold
        // content.
        Spacer(modifier = Modifier.height(FairTheme.spacing.small))
    }
}
