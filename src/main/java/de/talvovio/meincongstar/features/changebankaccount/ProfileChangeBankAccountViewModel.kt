/*
 * Drives the bank account change: changeBankAccount has the server validate the entered IBAN,
 * stores the account with the values the server returns, records a tracking event, leaves the
 * screen and posts a success message. handleChangeBankAccountError turns failures into either an
 * error on the IBAN field or an alert dialog. loadOnResume refreshes productState, and
 * handleOnResumeError turns its failures into a dialog. The error paths and the load share the
 * isLoading, dialogState and productState holders.
 */
package de.talvovio.meincongstar.features.changebankaccount

import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.paymentaccount.PaymentAccountRepository
import de.talvovio.meincongstar.core.network.mars.bankaccount.InvalidIbanError
import de.talvovio.meincongstar.core.network.mars.bankaccount.ValidateIbanRequest
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.core.tracking.trackEvent
import de.talvovio.validation.showError

import obfuscated.DialogButton
import obfuscated.DialogState
import obfuscated.parseErrorResponse
import obfuscated.topOrNull

class ProfileChangeBankAccountViewModel(
    private val paymentAccountRepository: PaymentAccountRepository,
    private val navController: NavController,
    private val tracker: Tracking
) {

    /**
     * Validation runs before the update, and the update uses the holder and IBAN from the
     * validation response rather than the raw input.
     */
    private suspend fun changeBankAccount(ibanValue: String) {
        val response = paymentAccountRepository.validateIban(ValidateIbanRequest(iban = ibanValue))

        // checkNotNull throws IllegalStateException when either value is missing, so
        // updateBankAccount is never called with incomplete data.
        val accountHolder = checkNotNull(response.accountHolder)
        val iban = checkNotNull(response.iban)

        paymentAccountRepository.updateBankAccount(
            accountType = accountType,
            accountHolder = accountHolder,
            iban = iban
        )

        tracker.trackEvent(
            pageId = "my_data_event_change_bank_account",
            leadType = TrackingEventType.Transaction,
            leadName = "bankverbindung_aendern_erfolgreich"
        )

        // The top entry's route is read before navigateUp alters the back stack; it is null when
        // the stack is empty, and showMessage receives it as the message's target.
        val previousScreen =
            navController.backStack().topOrNull()?.route
        navController.navigateUp()
        messageProvider.showMessage(R.string.change_bank_account_success, previousScreen)
    }

    /**
     * Branch order matters: InvalidIbanError always marks the IBAN field, even when the error body
     * has text. Missing text gives a generic alert with errorTitle. Code "2001" puts the server
     * text on the IBAN field. Any other text is shown in an alert. isLoading is reset only in the
     * two alert branches.
     */
    private fun handleChangeBankAccountError(e: Throwable) {
        val response = parseErrorResponse(e)
        response?.errorText.also {
            when {
                e is InvalidIbanError -> ibanInput.showError(ibanParam, ibanField)
                it == null -> {
                    isLoading.value = false
                    dialogState.value = DialogState.Alert(
                        R.string.error_dialog_header,
                        errorTitle,
                        positiveButton = DialogButton(R.string.dialog_positive, ProfileChangeBankAccountUiEvent.DismissDialog)
                    )
                }
                response?.errorCode == "2001" -> ibanInput.showError(it, ibanField)
                else -> {
                    isLoading.value = false
                    dialogState.value = DialogState.Alert(
                        R.string.error_dialog_header,
                        it,
                        positiveButton = DialogButton(R.string.dialog_positive, ProfileChangeBankAccountUiEvent.DismissDialog)
                    )
                }
            }
        }
    }

    private suspend fun loadOnResume() {
        productState.value = paymentAccountRepository.fetchProductState()
    }

    /**
     * errorText may be null when the error cannot be parsed; it is passed to createErrorDialog
     * unchanged.
     */
    private fun handleOnResumeError(e: Throwable) {
        parseErrorResponse(e)?.errorText.also { errorText ->
            isLoading.value = false
            dialogState.value = createErrorDialog(errorText)
        }
    }
}
