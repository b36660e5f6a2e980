package de.talvovio.meincongstar.features.productchange.bankaccount

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import de.talvovio.meincongstar.R
import obfuscated.AppColors
import obfuscated.AppTheme
import obfuscated.BaseScreen
import obfuscated.BillsScaffold
import obfuscated.CheckoutItemList
import obfuscated.DialogAction
import obfuscated.LocalViewModelOwner
import obfuscated.ProductChangeBankAccountUiState
import obfuscated.StateFlows
import obfuscated.Text
import obfuscated.TextStyles

@Composable
fun PaymentInfoTitle() {
    Text(
        text = stringResource(R.string.profile_payment_info_title),
        style = AppTheme.typography.headline.copy(
            color = TextStyles.colors.heading,
        ),
        color = AppColors.palette.content1,
    )
}

@Composable
fun ProductChangeBankAccountView() {
    val owner: BaseScreen = LocalViewModelOwner.current
    // The factory returns null, so no extra creation arguments are supplied to the view model.
    val model = owner.lazyViewModel(ProductChangeBankAccountViewModel::class, null) { null }

    val realModel = model.value
    // Recomposes whenever the view model emits a new UI state.
    val viewState by realModel.uiState.collectAsState()

    BankAccountContent(viewState) { event ->
        when (event) {
            ProductChangeBankAccountUiEvent.DismissDialog -> {
                // Setting the dialog state to null closes any dialog currently shown.
                realModel.dialogState.value = null
            }

            is ProductChangeBankAccountUiEvent.AccountNumberChanged -> {
                // Strip all whitespace before storing the account number
                realModel.formState.onAccountNumberChanged(
                    Regex("\\s").replace(event.value, "").uppercase()
                )
            }

            ProductChangeBankAccountUiEvent.Submit -> {
                // The bank data check is only requested when the local validator passes; otherwise
                // the event does nothing.
                if (realModel.validator.isValid()) {
                    realModel.validateBankAccountData()
                }
            }

            ProductChangeBankAccountUiEvent.AccountHolderInfoClicked -> {
                val dialogButton = CheckoutItemList.Message(
                    title = R.string.profile_payment_info_account_owner,
                    message = R.string.bank_account_account_holder_message,
                    positiveButton = DialogAction(
                        R.string.product_change_error_pop_up_positive_button,
                        ProductChangeBankAccountUiEvent.DismissDialog
                    )
                )
                // The dialog's positive button sends DismissDialog back through this handler,
                // which clears the state again.
                realModel.dialogState.value = dialogButton
            }

            ProductChangeBankAccountUiEvent.SepaDetailsClicked -> {
                val bundle = Bundle()
                val resources = realModel.resources
                bundle.putString(
                    "fullscreen dialog title",
                    resources.getString(R.string.product_change_bank_account_sepa_detail_title)
                )
                bundle.putString(
                    "fullscreen dialog content",
                    resources.getString(R.string.bankaccount_term_sepa_detail)
                )
                // The bundle keys must match the ones the full_screen_dialog destination reads, or
                // the dialog opens without title or content.
                realModel.navController.navigate("full_screen_dialog", bundle)
            }

            is ProductChangeBankAccountUiEvent.SepaMandateChanged -> {
                realModel.consentHandler.update(event.value)
            }
        }
    }
}

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun BankAccountContent(uiState: ProductChangeBankAccountUiState,onEvent: (ProductChangeBankAccountUiEvent) -> Unit) {
    // Wraps the scaffold in StateFlows so both the item list and the form content render inside
    // it.
    StateFlows {
        BillsScaffold(uiState.items, onEvent = onEvent) {
            BankAccountFormContent(uiState,onEvent)
        }
    }
}
