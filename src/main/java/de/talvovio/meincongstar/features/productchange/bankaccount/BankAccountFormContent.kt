/*
 * Renders the product change bank account form purely from uiState.bankAccountFormData and reports
 * every user action as a ProductChangeBankAccountUiEvent through onEvent. It keeps no state of its
 * own: the IBAN field and the SEPA checkbox show only what the form data holds, so the caller must
 * feed each emitted change back as a new uiState for the screen to update.
 */
package de.talvovio.meincongstar.features.productchange.bankaccount

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.talvovio.meincongstar.R
import obfuscated.ProductChangeBankAccountUiState

/**
 * The bank account form: the account holder (its info opens a dialog), the IBAN with its error,
 * the contact label for a foreign IBAN, the SEPA mandate checkbox with its error and details, and
 * the button that checks the account.
 */
@Composable
fun BankAccountFormContent(uiState: ProductChangeBankAccountUiState, onEvent: (ProductChangeBankAccountUiEvent) -> Unit) {
    val form = uiState.bankAccountFormData
    // Padding comes after verticalScroll, so it lies inside the scrolled content and scrolls along
    // with it.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        // Text returns Unit, never null, so PaymentInfoTitle is drawn only when form.title is
        // null.
        form.title?.let { Text(it) } ?: PaymentInfoTitle()
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.profile_payment_info_account_owner))
            // The icon reuses the account holder label as its description; a tap only emits
            // AccountHolderInfoClicked.
            Icon(
                Icons.Outlined.Info,
                contentDescription = stringResource(R.string.profile_payment_info_account_owner),
                modifier = Modifier.clickable { onEvent(ProductChangeBankAccountUiEvent.AccountHolderInfoClicked) },
            )
        }
        Text(form.accountHolder, Modifier.testTag("bank account holder"))
        // Typing emits AccountNumberChanged without touching the field; the text changes only when
        // form.iban comes back updated. With ibanError null the supporting slot stays empty,
        // whatever isIbanError says.
        TextField(
            value = form.iban,
            onValueChange = { onEvent(ProductChangeBankAccountUiEvent.AccountNumberChanged(it)) },
            label = { Text(stringResource(R.string.product_change_bank_account_iban_hint)) },
            isError = form.isIbanError,
            supportingText = form.ibanError?.let { error -> { Text(error, Modifier.testTag("bank account iban error")) } },
            modifier = Modifier.fillMaxWidth().testTag("bank account iban"),
        )
        form.foreignIbanContactLabel?.let { Text(it) }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Toggling sends the new value in SepaMandateChanged; the box keeps showing
            // form.termsAccepted until the state changes.
            Checkbox(
                checked = form.termsAccepted,
                onCheckedChange = { onEvent(ProductChangeBankAccountUiEvent.SepaMandateChanged(it)) },
                modifier = Modifier.testTag("bank account sepa checkbox"),
            )
            Text(stringResource(R.string.product_change_bank_account_sepa_accept))
        }
        // Shown in the theme's error colour, and only when termsError is set.
        form.termsError?.let { Text(it, Modifier.testTag("bank account sepa error"), color = MaterialTheme.colorScheme.error) }
        Text(
            stringResource(R.string.product_change_bank_account_sepa_detail_title),
            Modifier.clickable { onEvent(ProductChangeBankAccountUiEvent.SepaDetailsClicked) },
        )
        // Submit is sent whatever the checkbox or the errors show; any check happens where the
        // event is handled.
        Button(
            onClick = { onEvent(ProductChangeBankAccountUiEvent.Submit) },
            modifier = Modifier.fillMaxWidth().testTag("bank account submit"),
        ) {
            Text(stringResource(R.string.product_change_configurator_order_button))
        }
    }
}
