/*
 * Draws the change-bank-account payment form from a ChangeBankAccountUiState and sends user input
 * back through onEvent, so this function holds no form state of its own. An outer column holds a
 * weighted, scrollable column for the form and, below it, the optional continue button and a
 * bottom spacer. The form shows an optional explanation, the payment type, the account owner with
 * a clickable info icon, an IBAN input, a SEPA terms checkbox and, when a mandate ID exists,
 * mandate details. Click and change handlers wrap onEvent in action objects remembered against
 * onEvent; the keyboard Done action instead gets the current activity.
 */
package obfuscated

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import de.talvovio.meincongstar.R

@Composable
fun PaymentInfo(
    state: ChangeBankAccountUiState,
    onEvent: (ChangeBankAccountUiEvent) -> Unit,
    modifier: Modifier
) {
    // Colors come from PaymentInfoDefaults throughout, except the explanation text, which uses
    // AppTheme.colors.
    val typography = AppTheme.typography
    val spacing = AppTheme.spacing
    val colors = PaymentInfoDefaults.colors
    Column(modifier) {
        // weight(1f, true) gives this column all height left after the button and bottom spacer,
        // and verticalScroll lets a long form scroll inside it instead of pushing the button off
        // screen.
        Column(Modifier.weight(1f, true).verticalScroll(rememberScrollState(), true)) {
            // A null explanation drops both the text and its spacer, so the title moves to the
            // top.
            if (state.explanation != null) {
                FormattedText(
                    state.explanation,
                    Modifier.testTag("payment info explanation"),
                    AppTheme.typography.body.copy(color = AppTheme.colors.text)
                )
                VerticalSpacer(spacing.medium)
            }
            // Test tags are plain strings that UI tests look nodes up by; renaming one breaks any
            // lookup using it.
            Text(
                stringResource(R.string.profile_payment_info_title),
                Modifier.semantics(false, SemanticsSetter(6)).testTag("payment info title"),
                style = typography.title.copy(color = colors.text)
            )
            VerticalSpacer(spacing.small)
            Text(
                stringResource(R.string.profile_payment_type_bank_account),
                Modifier.testTag("payment type bank account"),
                style = typography.body.copy(color = colors.text)
            )
            VerticalSpacer(spacing.medium)
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    stringResource(R.string.change_bank_account_account_owner),
                    Modifier.semantics(false, SemanticsSetter(9)).testTag("payment info account owner"),
                    style = typography.title.copy(color = colors.text)
                )
                HorizontalSpacer(spacing.extraSmall)
                val infoIcon = painterResource(R.drawable.fair_info_circle)
                val iconTint = colors.accent
                val iconModifier = Modifier.testTag("payment info account owner icon")
                // Keying remember on onEvent keeps one action object across recompositions and
                // builds a new one only when onEvent changes.
                val onInfoClick = remember(onEvent) { OnEventAction(10, onEvent) }
                // The icon's content description is the fixed string "Info icon", not a resource.
                TintedIcon(infoIcon, "Info icon", iconModifier.clickableAction(onClick = onInfoClick), iconTint)
            }
            VerticalSpacer(spacing.small)
            // A null owner hides only the name; the small spacer before it and the medium one
            // after it still render.
            state.accountOwner?.let {
                Text(
                    it,
                    Modifier.testTag("payment info account owner name"),
                    style = typography.body.copy(color = colors.text)
                )
            }
            VerticalSpacer(spacing.medium)
            Text(
                stringResource(R.string.change_bank_account_iban_hint),
                Modifier.semantics(false, SemanticsSetter(10)).testTag("payment info iban"),
                style = typography.title.copy(color = colors.text)
            )
            VerticalSpacer(spacing.small)
            // The activity is looked up from the local context and handed to the keyboard action
            // below.
            val activity = LocalContext.current.findActivity()
            val ibanModifier = Modifier.fillMaxWidth().semantics(false, SemanticsSetter(11))
            val ibanValue = annotatedText(state.iban)
            val ibanDescription = stringResource(R.string.profile_payment_iban_content_description)
            val ibanLabel = stringResource(R.string.change_bank_account_iban_hint)
            // The pattern matches every character that is not an ASCII letter or digit, such as
            // spaces or hyphens.
            val ibanFilter = Regex("[^A-Za-z0-9]")
            val ibanTransformation = IbanTransformation()
            // Characters capitalization asks the keyboard for uppercase letters, the Text type
            // keeps letters and digits available, and Done is the action key.
            val keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Characters,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done
            )
            // The Done key goes to ActivityAction with the activity found above rather than to
            // onEvent.
            val onImeAction = ActivityAction(activity, 0)
            val onIbanChange = remember(onEvent) { EventValueAction(4, onEvent) }
            // maxLength 34 matches the longest IBAN the IBAN standard allows; error text and error
            // flag both come from state.
            TextInput(
                modifier = ibanModifier,
                value = ibanValue,
                testTag = "iban input",
                label = ibanLabel,
                contentDescription = ibanDescription,
                error = state.ibanError,
                singleLine = true,
                isError = state.ibanHasError,
                visualTransformation = ibanTransformation,
                inputFilter = ibanFilter,
                maxLength = 34,
                keyboardOptions = keyboardOptions,
                onImeAction = onImeAction,
                onValueChange = onIbanChange
            )
            VerticalSpacer(spacing.large)
            Text(
                stringResource(R.string.product_change_bank_account_sepa_detail_title),
                Modifier.semantics(false, SemanticsSetter(7)).testTag("sepa detail title"),
                style = typography.title.copy(color = colors.text)
            )
            VerticalSpacer(spacing.small)
            val termsStyle = typography.body.copy(color = colors.text)
            val termsSecondaryStyle = typography.body.copy(color = colors.secondaryText)
            // Links in the terms text take the accent color, the same tint as the info icon.
            val termsColors = formattedTextColors().copy(linkColor = colors.accent)
            val termsText = stringResource(R.string.product_change_bank_account_sepa_terms)
            val onTermsCheckedChange = remember(onEvent) { EventValueAction(3, onEvent) }
            val onTermsLinkClick = remember(onEvent) { EventPairAction(5, onEvent) }
            // The group holds a single item whose checked and error values come straight from
            // state, so the box shows whatever state holds after onEvent handles a toggle.
            CheckboxGroup(
                termsStyle,
                termsSecondaryStyle,
                listOf(
                    CheckboxItem(
                        text = termsText,
                        testTag = "sepa terms",
                        checked = state.sepaTermsAccepted,
                        error = state.sepaTermsError,
                        onCheckedChange = onTermsCheckedChange,
                        onLinkClick = onTermsLinkClick
                    )
                ),
                colors = termsColors
            )
            // Without a mandate ID the whole mandate block, spacers included, is skipped.
            state.mandateId?.let { mandateId ->
                VerticalSpacer(spacing.medium)
                val mandateInfo = stringResource(R.string.change_bank_account_sepa_mandat_info)
                val mandateInfoModifier = Modifier.padding(top = spacing.large)
                // The info box adds large top padding on top of the medium spacer before it.
                InfoBox(
                    mandateInfo,
                    InfoTestTags(icon = "sepa mandant info icon", description = "sepa mandant info description"),
                    mandateInfoModifier
                )
                VerticalSpacer(spacing.medium)
                Text(
                    stringResource(R.string.change_bank_account_mandats_id),
                    Modifier.semantics(false, SemanticsSetter(8)).testTag("mandant id"),
                    style = typography.title.copy(color = colors.text)
                )
                VerticalSpacer(spacing.small)
                Text(
                    annotatedText(mandateId),
                    Modifier.testTag("mandant id value"),
                    style = typography.body.copy(color = colors.text)
                )
            }
        }
        // The button sits outside the scrolling column, so it stays visible; a null text hides it
        // while the final spacer still renders.
        state.continueButtonText?.let { textRes ->
            val buttonModifier = Modifier.padding(top = spacing.extraSmall)
            val onContinue = remember(onEvent) { OnEventAction(9, onEvent) }
            PrimaryButton(textRes, "continue button", buttonModifier, onClick = onContinue)
        }
        VerticalSpacer(spacing.medium)
    }
}
