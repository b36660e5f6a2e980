/*
 * Backs a form for changing the bank account, made of an IBAN input and a SEPA consent checkbox
 * that are kept in the saved state and checked by one validator. Screen events arrive through
 * onEvent, which edits the inputs or the dialog state, opens the SEPA details route, or submits. A
 * valid submit sends the IBAN without spaces to the payment account repository. A failed submit
 * stores the error message and shows a long snackbar. Customer data, input values and errors, the
 * dialog and the error message are merged into uiState.
 */
package obfuscated

import android.content.res.Resources
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import de.talvovio.meincongstar.R

@ComponentTag
class ChangeBankAccountViewModel @ConstructorTag constructor(
    @ParamTag savedStateHandle: SavedStateHandle,
    @ParamTag private val resources: Resources,
    @ParamTag customerRepository: CustomerRepository,
    @ParamTag private val paymentAccountRepository: PaymentAccountRepositoryImpl,
    @ParamTag private val navController: AppNavigator,
    @ParamTag private val notificationHandler: NotificationHandler,
    @ParamTag private val tracking: Tracking
) : BaseViewModel() {

    private val ibanInput = savedStateHandle.ibanInput()
    private val sepaAcceptInput = savedStateHandle.sepaAcceptInput()

    /**
     * Both inputs are registered, so validate() on submit checks the IBAN pattern and the SEPA
     * rule together.
     */
    private val formValidator = FormValidator(resources, this).apply {
        addInputs(ibanInput, sepaAcceptInput)
    }
    private val customerState = customerRepository.observeCustomer()
    private val errorMessageState = StateFlowFactory.of<String?>(null)
    private val sepaAcceptedState = StateFlowFactory.of(false)
    private val currentLocale = LocaleProvider.current()
    private val dialogState = StateFlowFactory.of<PasswordState.DialogState?>(null)
    private val sepaTermError = StateFlowFactory.of(false)

    /**
     * ScreenStateFunction receives these eight sources by position, so reordering them changes
     * which value each parameter gets.
     */
    val uiState: StateStream<Any?> = combineStates(
        customerState,
        ibanInput.errors,
        ibanInput.state,
        sepaAcceptedState,
        dialogState,
        sepaAcceptInput.state,
        sepaAcceptInput.errors,
        errorMessageState,
        ScreenStateFunction(this)
    )

    private val ibanErrorMessage: String = resources.getString(R.string.bank_account_error_iban)

    /**
     * Snackbar text used when a failed change carries no message.
     */
    private val technicalErrorMessage: String =
        resources.getString(R.string.change_bank_account_technical_error_message)

    /**
     * The pattern needs two letters, an optional whitespace and two digits, then at least one word
     * character or whitespace; for example DE12 3456 fits and 1234 does not.
     */
    private fun SavedStateHandle.ibanInput() = b(
        "",
        "etIban"
    ).errorWith(
        RegexRule("[a-zA-Z]{2}\\s?\\d{2}(\\w|\\d|\\s)+").withMessage(R.string.bank_account_error_iban, null)
    )

    private fun SavedStateHandle.sepaAcceptInput() = b(
        false,
        "cbAcceptSepa"
    ).errorWith(
        SepaAcceptRule().withMessage(R.string.bank_account_accept_sepa_rating, null)
    )

    /**
     * Falls back to the generic error_dialog_message when message is null; its only button sends
     * DismissDialog.
     */
    fun createErrorDialog(
        message: String?
    ) = PasswordState.DialogState(
        title = R.string.error_dialog_header,
        description = message ?: resources.getString(R.string.error_dialog_message),
        positiveButton = DialogButton(
            text = R.string.dialog_positive,
            action = ScreenEvents.DismissDialog
        )
    )

    /**
     * Any event type not matched below throws UnknownActionException.
     */
    fun onEvent(event: ScreenEvents) {
        when (event) {
            ScreenEvents.DismissDialog -> dialogState.value = null

            // Passes a resource ID as descriptionRes, unlike createErrorDialog, which passes a
            // resolved string.
            ScreenEvents.ShowAccountHolderInfo -> dialogState.value =
                PasswordState.DialogState(
                    title = R.string.profile_payment_info_account_owner,
                    descriptionRes = R.string.bank_account_account_holder_message,
                    positiveButton = DialogButton(
                        text = R.string.product_change_error_pop_up_positive_button,
                        action = ScreenEvents.DismissDialog
                    )
                )

            is ScreenEvents.IbanChanged -> {
                // Input is normalised as it is typed, so "de12 3456" is stored as "DE123456".
                val formattedIban = event.text
                    .replace("\\s".toRegex(), "")
                    .uppercase()

                ibanInput.setValue(formattedIban)
            }

            // Nothing is sent when validation fails.
            ScreenEvents.Submit -> if (formValidator.validate()) {
                // Whitespace is stripped again so the repository receives an IBAN without spaces,
                // whatever the stored value holds.
                val iban = ibanInput.state.value.replace("\\s".toRegex(), "")

                val task = sepaAcceptedState.launchTask {
                    paymentAccountRepository.changeBankAccount(iban)
                }
                // Assigned before start. The raw message, which may be null, goes to
                // errorMessageState for uiState, and the snackbar falls back to
                // technicalErrorMessage.
                task.onError = { error ->

                    errorMessageState.value = error?.message

                    notificationHandler.throwSnackbarMessage(
                        message = error?.message ?: technicalErrorMessage,
                        duration = SnackbarDuration.Long
                    )
                }
                task.start(ViewModelScope.of(this), false)
            }

            is ScreenEvents.SepaAcceptChanged -> sepaAcceptInput.setValue(event.checked)

            ScreenEvents.ShowSepaDetails -> {
                // Both texts are resolved here, so the full_screen_dialog route receives plain
                // strings under these two keys.
                val args = Bundle().apply {
                    putString(
                        "fullscreen dialog title",
                        resources.getString(
                            R.string.product_change_bank_account_sepa_detail_title
                        )
                    )

                    putString(
                        "fullscreen dialog content",
                        resources.getString(
                            R.string.bankaccount_term_sepa_detail
                        )
                    )
                }

                navController.navigateToPath("full_screen_dialog", args)
            }

            else -> throw UnknownActionException()
        }
    }
}
