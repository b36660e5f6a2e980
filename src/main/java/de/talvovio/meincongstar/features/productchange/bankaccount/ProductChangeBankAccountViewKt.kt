/*
 * Renders the bank-account step of the product change and turns each UI event into a change on the
 * view model. ProductChangeBankAccountView takes the view model from the local owner, collects its
 * UI state and passes it to BankAccountContent together with one event handler. The handler writes
 * into the model's holders for the dialog, IBAN input and mandate flag, starts validation on
 * submit, or opens a full-screen dialog. BankAccountContent places the form inside the theme and
 * ProgressLayout, which receives contentState.
 */
package de.talvovio.meincongstar.features.productchange.bankaccount

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.ContentState
import de.talvovio.meincongstar.core.ui.components.ProgressLayout
import obfuscated.AppColors
import obfuscated.AppTheme
import obfuscated.DialogButton
import obfuscated.LocalViewModelOwner
import obfuscated.ProductChangeBankAccountUiState

@Composable
fun PaymentInfoTitle() {
    // The explicit color argument takes precedence over the color in the copied style, so the text
    // is drawn in the content color.
    Text(
        text = stringResource(R.string.profile_payment_info_title),
        style = AppTheme.typography.headline.copy(
            color = AppColors.palette.headlineColor,
        ),
        color = AppColors.palette.content,
    )
}

@Composable
fun ProductChangeBankAccountView() {
    val owner = LocalViewModelOwner.current
    val model = owner.viewModel(ProductChangeBankAccountViewModel::class, null) { null }

    val realModel = model.value
    // Delegating with by reads the collected state again on each recomposition, so every new
    // emission redraws the form.
    val viewState by realModel._uiState.collectAsState()

    BankAccountContent(viewState) { event ->
        when (event) {
            ProductChangeBankAccountUiEvent.DismissDialog -> {
                // Clearing errorDialog undoes the account-holder dialog below, whose positive
                // button sends this event.
                realModel.errorDialog.value = null
            }

            is ProductChangeBankAccountUiEvent.AccountNumberChanged -> {
                // Strip all whitespace before storing the account number
                realModel.ibanInput.value = Regex("\\s").replace(event.value, "").uppercase()
            }

            ProductChangeBankAccountUiEvent.Submit -> {
                // Nothing is sent when the validator rejects the form; the IBAN passed on has
                // already had its whitespace removed and been upper-cased.
                if (realModel.validator.isValid()) {
                    realModel.validateBankAccountData(realModel.ibanInput.value)
                }
            }

            ProductChangeBankAccountUiEvent.AccountHolderInfoClicked -> {
                // ErrorState is used here as an information dialog about the account holder.
                val dialogButton = ContentState.ErrorState<ProductChangeBankAccountUiEvent>(
                    headline = R.string.profile_payment_info_account_owner,
                    message = R.string.bank_account_account_holder_message,
                    positiveButton = DialogButton(
                        R.string.product_change_error_pop_up_positive_button,
                        ProductChangeBankAccountUiEvent.DismissDialog
                    )
                )
                realModel.errorDialog.value = dialogButton
            }

            ProductChangeBankAccountUiEvent.SepaDetailsClicked -> {
                val bundle = Bundle()
                val resources = realModel.resources
                // Keys and route are plain strings, so a mismatch with the receiving destination
                // is not caught at compile time.
                bundle.putString(
                    "fullscreen dialog title",
                    resources.getString(R.string.product_change_bank_account_sepa_detail_title)
                )
                bundle.putString(
                    "fullscreen dialog content",
                    resources.getString(R.string.bankaccount_term_sepa_detail)
                )
                realModel.navController.navigate("full_screen_dialog", bundle)
            }

            is ProductChangeBankAccountUiEvent.SepaMandateChanged -> {
                realModel.termsAccepted.value = event.value
            }
        }
    }
}

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun BankAccountContent(uiState: ProductChangeBankAccountUiState,onEvent: (ProductChangeBankAccountUiEvent) -> Unit) {
    // Wraps the progress layout in the theme so both the progress or error dialog and the form
    // content render inside it.
    AppTheme {
        // Passing onEvent lets buttons in the progress or error dialog reach the same handler as
        // the form.
        ProgressLayout(uiState.contentState, onEvent = onEvent) {
            BankAccountFormContent(uiState,onEvent)
        }
    }
}
