/*
 * Renders a form for changing the bank account used for payment. It shows an optional HTML
 * explanation, the account owner with an info icon, an IBAN input, an optional service button, a
 * SEPA acceptance checkbox and a continue button. The composable keeps no state of its own. Every
 * displayed value is read from ChangeBankAccountUiState, and every user action goes back as a
 * ChangeBankAccountEvent through onEvent, so a change appears only after the caller supplies a new
 * state.
 */
package de.talvovio.meincongstar.core.ui.components

import android.app.Activity
import android.content.Context

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.ButtonIconAlignment
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.primaryButton
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.secondaryButton
import de.talvovio.meincongstar.core.ui.components.fairtheme.textinput.TextInput
import de.talvovio.meincongstar.core.util.findActivity
import de.talvovio.meincongstar.core.util.html.Html
import de.talvovio.meincongstar.core.util.html.fairHtmlConfig

import obfuscated.AcceptanceItem
import obfuscated.AppTheme
import obfuscated.ButtonIconConfig
import obfuscated.ChangeBankAccountUiState
import obfuscated.FairColors
import obfuscated.IbanVisualTransformation
import obfuscated.hideKeyboard

/**
 * Stateless entry point: the caller must handle each ChangeBankAccountEvent and recompose with
 * updated uiState, otherwise typing, checking or clicking has no visible effect.
 */
@Composable
fun ChangeBankAccountView(
    uiState: ChangeBankAccountUiState,
    onEvent: (ChangeBankAccountEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The outer column stacks the scrolling content above the continue button, so the button stays
    // reachable however long the content grows.
    Column(modifier = modifier) {
        // Scrollable content; the continue button stays below it.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {

            // When paymentInfo is null, both the HTML block and its trailing spacer are skipped,
            // and the title moves to the top.
            uiState.paymentInfo?.let { paymentInfo: String ->
                Html(
                    text = paymentInfo,
                    modifier = Modifier.testTag("payment info explanation"),
                    style = AppTheme.typography.bodyLarge.copy(color = AppTheme.colors.text)
                )
                SpacerColumn(AppTheme.spacing.medium)
            }

            Text(
                text = stringResource(R.string.profile_payment_info_title),
                modifier = Modifier.testTag("payment info title"),
                style = AppTheme.typography.headlineSmall.copy(color = FairColors.palette.content),
            )
            SpacerColumn(AppTheme.spacing.small)

            Text(
                text = stringResource(R.string.profile_payment_type_bank_account),
                modifier = Modifier.testTag("payment type bank account"),
                style = AppTheme.typography.bodyLarge.copy(color = FairColors.palette.content)
            )
            SpacerColumn(AppTheme.spacing.medium)

            // The heading and icon share a row, so the info icon sits right after the owner
            // heading instead of on its own line.
            Row {
                Text(
                    text = stringResource(R.string.change_bank_account_account_owner),
                    modifier = Modifier.testTag("payment info account owner"),
                    style = AppTheme.typography.headlineSmall.copy(color = FairColors.palette.content)
                )
                SpacerRow(AppTheme.spacing.extraSmall)
                // fairThemeButton makes the icon clickable; it sends only InfoClick without data,
                // so the handler decides what to show.
                Icon(
                    modifier = Modifier
                        .testTag("payment info account owner icon")
                        .fairThemeButton {
                            onEvent(ChangeBankAccountEvent.InfoClick)
                        },
                    painter = painterResource(R.drawable.fair_info_circle),
                    contentDescription = "Info icon",
                    tint = FairColors.palette.primary
                )
            }
            SpacerColumn(AppTheme.spacing.small)

            Text(
                text = uiState.accountOwner,
                modifier = Modifier.testTag("payment info account owner name"),
                style = AppTheme.typography.bodyLarge.copy(color = FairColors.palette.content)
            )
            SpacerColumn(AppTheme.spacing.medium)

            Text(
                text = stringResource(R.string.change_bank_account_iban_hint),
                modifier = Modifier.testTag("payment info iban"),
                style = AppTheme.typography.headlineSmall.copy(color = FairColors.palette.content)
            )
            SpacerColumn(AppTheme.spacing.small)

            // The context is captured here because both the IME done action and the ContactService
            // event below need it.
            val context = LocalContext.current
            // findActivity may return null, so the done action below uses a safe call and then
            // simply leaves the keyboard open.
            val activity: Activity? = context.findActivity()

            // The shown text is always uiState.iban, so each keystroke travels through IbanChanged
            // and returns via state. maxLength is 34, and the filter regex matches every character
            // that is not an ASCII letter or digit. The typed value is uppercased before it is
            // sent, so "de89" reaches the handler as "DE89". The IbanVisualTransformation changes
            // only how the text is displayed. traversalIndex 1f changes this field's place in
            // accessibility traversal order.
            TextInput(
                modifier = Modifier.fillMaxWidth().semantics { traversalIndex = 1f },
                value = AnnotatedString(uiState.iban),
                tag = "iban input",
                label = stringResource(R.string.change_bank_account_iban_hint),
                contentDescription = stringResource(R.string.profile_payment_iban_content_description),
                singleLine = true,
                readOnly = false,
                visualTransformation = IbanVisualTransformation(),
                maxLength = 34,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Characters,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Done
                ),
                filter = Regex("[^A-Za-z0-9]"),
                errorMessage = uiState.ibanError,
                onDone = {
                    activity?.hideKeyboard()
                },
                onValueChange = {
                    onEvent(ChangeBankAccountEvent.IbanChanged(it.uppercase()))
                },
                isEnabled = uiState.isEnabled
            )
            SpacerColumn(AppTheme.spacing.extraSmall)

            // The button shows only when accountOwnerName is neither null nor empty. While it
            // animates out the name may already be null, so the label falls back to an empty
            // string instead of failing.
            AnimatedVisibility(visible = uiState.accountOwnerName.isNullOrEmpty().not()) {
                // Clicking sends ContactService with the captured context, so the handler can act
                // from it.
                secondaryButton(
                    text = "contact service",
                    label = uiState.accountOwnerName ?: "",
                    icon = ButtonIconConfig(
                        icon = R.drawable.fair_external_link,
                        alignment = ButtonIconAlignment.END,
                        spacing = AppTheme.spacing.extraSmall
                    ),
                    onClick = {
                        onEvent(ChangeBankAccountEvent.ContactService(context))
                    })
            }
            SpacerColumn(AppTheme.spacing.large)

            // The SEPA section follows a large gap, which sets it apart from the account fields
            // above.
            Text(
                text = stringResource(R.string.product_change_bank_account_sepa_detail_title),
                modifier = Modifier.testTag("sepa detail title"),
                style = AppTheme.typography.headlineSmall.copy(color = FairColors.palette.content),
            )
            SpacerColumn(AppTheme.spacing.small)

            // A single acceptance item; its checked state and error both come from uiState.
            // TermsChanged carries the new checked value, and a click on the link inside the terms
            // text sends the separate TermsLinkClick event.
            AcceptanceView(
                style = AppTheme.typography.bodyLarge.copy(color = FairColors.palette.content),
                secondaryStyle = AppTheme.typography.bodyLarge.copy(color = FairColors.palette.contentSecondary),
                htmlConfig = fairHtmlConfig().copy(linkColor = FairColors.palette.primary),
                items = listOf(
                    AcceptanceItem(
                        text = stringResource(R.string.product_change_bank_account_sepa_terms),
                        tag = "sepa terms",
                        checked = uiState.termsAccepted,
                        error = uiState.termsError,
                        onCheckedChange = {
                            onEvent(ChangeBankAccountEvent.TermsChanged(it))
                        },
                        onLinkClick = {
                            onEvent(ChangeBankAccountEvent.TermsLinkClick)
                        }
                    )
                )
            )
        }

        // Sits outside the weighted scroll column, so it stays visible below the content. Its
        // label resource comes from state, letting the caller change the wording without touching
        // this view.
        primaryButton(
            labelRes = uiState.buttonLabelRes,
            text = "continue button",
            onClick = {
                onEvent(ChangeBankAccountEvent.ContinueClick)
            },
            modifier = Modifier.padding(top = AppTheme.spacing.extraSmall)
        )
        // Keeps a bottom margin under the continue button, because the outer column adds no
        // padding of its own.
        SpacerColumn(AppTheme.spacing.medium)
    }
}
