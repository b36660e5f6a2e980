/*
 * Backs the change-bank-account screen by holding the IBAN and SEPA-consent inputs with their
 * validation rules, deriving the customer's name and contact link from the customer repository,
 * and running the save. Saving asks the server to validate the IBAN, then stores the IBAN and BIC
 * it returns through the payment account repository while progressState is raised. Two paths share
 * this work: changeBankAccount navigates up and shows a notification, while saveBankAccount
 * reports through saveResult and uiEvents. Failures become either a field error on ibanInput
 * through the validator or a value in errorState.
 */
package de.talvovio.meincongstar.features.changebankaccount

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import de.talvovio.meincongstar.core.util.observe
import de.talvovio.meincongstar.shared.network.buildHeader
import de.talvovio.meincongstar.shared.ui.databinding.CheckoutBindingAdapters
import android.content.res.Resources
import android.text.InputFilter
import androidx.lifecycle.SavedStateHandle
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.customer.CustomerRepository
import de.talvovio.meincongstar.core.models.paymentaccount.PaymentAccountRepository
import de.talvovio.meincongstar.core.network.mars.bankaccount.InvalidIbanError
import de.talvovio.meincongstar.core.network.mars.bankaccount.ValidateIbanRequest
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import obfuscated.NotificationHandler
import obfuscated.OrderInfo
import de.talvovio.meincongstar.core.util.FlowUtils
import de.talvovio.meincongstar.core.util.LinkHandler
import de.talvovio.meincongstar.core.util.StateFlowFactory
import de.talvovio.meincongstar.core.util.createActionWithProgress
import de.talvovio.meincongstar.core.util.launchCatching
import de.talvovio.meincongstar.core.util.launchSafely
import de.talvovio.validation.Validation
import de.talvovio.validation.Validator
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import obfuscated.ErrorResponseParser
import obfuscated.ExternalLink
import javax.inject.Inject
import obfuscated.InputFilters
import obfuscated.IbanRule
import obfuscated.PatternRule
import obfuscated.SepaRule
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import obfuscated.withRules
import retrofit2.HttpException

class ChangeBankAccountViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    resources: Resources,
    private val customerRepository: CustomerRepository,
    private val paymentAccountRepository: PaymentAccountRepository,
    private val navController: NavController,
    private val notificationHandler: NotificationHandler,
    private val tracking: Tracking,
    private val linkHandler: LinkHandler,
) : ViewModel() {

    /**
     * Kept under the key "etIban" in the saved state handle and checked by three rules. An input
     * starting "AT61" matches the first pattern but fails "DE.*", which gives the foreign-IBAN
     * message that isForeignIban looks for.
     */
    val ibanInput =
        StateFlowFactory.create(savedStateHandle, "etIban", "").withRules(
            Validation.rule(
                PatternRule("[a-zA-Z]{2}\\s?\\d{2}(\\w|\\d|\\s)+"),
                errorMessageResource = R.string.bank_account_error_iban
            ),
            Validation.rule(
                PatternRule("DE.*"),
                errorMessageResource = R.string.bank_account_error_foreign_iban
            ),
            Validation.rule(
                IbanRule(),
                errorMessageResource = R.string.bank_account_error_iban
            )
        )

    /**
     * The consent checkbox state, stored under "cbAcceptSepa" and checked by SepaRule.
     */
    val sepaAccepted = StateFlowFactory.create(savedStateHandle, "cbAcceptSepa", false).withRules(
        Validation.rule(
            SepaRule(),
            errorMessageResource = R.string.bank_account_accept_sepa_rating
        )
    )

    /**
     * This compares the error message shown on ibanInput against the foreign-IBAN error string, so
     * it is true only while that error is shown.
     */
    val isForeignIban = FlowUtils.derive({
        it?.toString() == resources.getString(R.string.bank_account_error_foreign_iban)
    }, ibanInput.valid)

    val sepaDetailsVisible = StateFlowFactory.create(
        savedStateHandle,
        "showSepaDetailsContainer",
        false
    )

    /**
     * Registering both inputs lets the validator check them together and lets the error handlers
     * below attach messages to ibanInput.
     */
    val validator = Validator(resources, this).also {
        it.register(
            ibanInput,
            sepaAccepted
        )
    }

    val inputFilters: Array<InputFilter> = InputFilters.noLineBreaks

    /**
     * The one customer stream that the contact link and the customer name are both derived from.
     */
    private val flow =
        customerRepository.observeCustomer()

    val contactTalvovioUrl = FlowUtils.derive({
        it?.links?.contact
    }, flow)

    val customerName = FlowUtils.derive({
        it?.fullName
    }, flow)

    /**
     * This is false while the name is null, empty or only whitespace.
     */
    val showBankAccountTitle = FlowUtils.derive({
        !it.isNullOrBlank()
    }, customerName)

    /**
     * createActionWithProgress sets this while a save runs, and bindLoading shows a progress
     * dialog from it.
     */
    val progressState = MutableStateFlow(false)

    /**
     * A new random value is made for each view model instance and is not read from the saved
     * state. Both save paths send it to updateBankAccount.
     */
    val customerId = UUID.randomUUID().toString()

    /**
     * null means no error is shown.
     */
    val errorState = MutableStateFlow<ChangeBankAccountError?>(null)

    private val ibanErrorText = resources.getString(R.string.bank_account_error_iban)
    private val technicalErrorMessage = resources.getString(R.string.change_bank_account_technical_error_message)

    fun changeBankAccount() {
        // Whitespace is stripped first, so "DE89 3704 0044" is sent as "DE8937040044".
        val iban = ibanInput.value.replace("\\s".toRegex(), "")

        createActionWithProgress(progressState) {
            val validateIbanResponse = paymentAccountRepository.validateBankAccount(ValidateIbanRequest(iban))

            // If the server response lacks the IBAN or BIC, checkNotNull throws here, before
            // anything is stored.
            val ibanAccountPartner = checkNotNull(validateIbanResponse.iban)
            val ibanSubscriber = checkNotNull(validateIbanResponse.bic)
            paymentAccountRepository.updateBankAccount(customerId, ibanAccountPartner, ibanSubscriber)

            tracking.trackEvent(
                name = "my_data_event_change_bank_account",
                eventType = TrackingEventType.Transaction,
                description = "bankverbindung_aendern_erfolgreich"
            )
            // The route of the first back stack entry is read before navigating up and is handed
            // to the success notification.
            val subscriberId = navController.currentBackStack.firstOrNull()?.route

            navController.navigateUp()

            notificationHandler.showSuccessNotification(
                R.string.change_bank_account_success,
                subscriberId
            )
        }.apply { onError = {
            val errorResponse = ErrorResponseParser.parse(it)
            val errorText = errorResponse?.errorText
            when {
                // The branch order matters. An InvalidIbanError always shows the generic IBAN
                // message on the field. Any other failure without server error text gets the
                // retryable technical message, even a 400 response.
                it is InvalidIbanError -> {
                    validator.showError(
                        ibanErrorText,
                        ibanInput
                    )
                }
                errorText == null -> {
                    errorState.value =
                        ChangeBankAccountError(
                            technicalErrorMessage,
                            allowRetry = true
                        )
                }
                // For this server error code, the server's own text is shown on the IBAN field
                // instead of in the error state.
                errorResponse?.errorCode == "2001" -> {
                    validator.showError(errorText, ibanInput)
                }
                // A 400 response with error text gives a message that cannot be retried. Every
                // other case with error text can be retried.
                it is HttpException && it.code() == 400 -> {
                    errorState.value = ChangeBankAccountError(errorText, false)
                }
                else -> {
                    errorState.value = ChangeBankAccountError(errorText, true)
                }
            }
        } }.launchIn(viewModelScope, false)
    }

    fun clickedOnForeignIbanLink(context: Context) {
        // The method does nothing when no contact link has loaded yet or when the link has no URL.
        val orderInfo = contactTalvovioUrl.value ?: return
        val url = orderInfo.url ?: return
        val title = context.getString(R.string.bank_account_use_foreign_iban_title)
        viewModelScope.launchCatching {
            val queries = listOf(url)
            // The same URL and the foreign-IBAN title are also wrapped as the fallback link passed
            // to the link handler.
            val fallback = ExternalLink(queries, title)
            linkHandler.launchLinkInCustomTab(OrderInfo(url, orderInfo.requiresWebtoken), context, fallback)
        }
    }


    /**
     * The error payload for errorState. allowRetry tells the screen whether to offer another
     * attempt.
     */
    data class ChangeBankAccountError(
        val message: String,
        val allowRetry: Boolean,
    )

    // The Activity form (ChangeBankAccountActivity) checks the form, saves and closes itself
    // through these members.
    val saveResult = MutableLiveData<Boolean?>()
    /**
     * FinishWithResult carries the Activity result code that the form closes with after a
     * successful save.
     */
    val uiEvents = MutableLiveData<UiEvent>()
    /**
     * The Activity form reaches the same validator under this name.
     */
    val bankAccountInput get() = validator

    sealed class UiEvent {
        data class FinishWithResult(val resultCode: Int) : UiEvent()
        object ShowForeignIbanInfo : UiEvent()
    }

    /** Loads the customer, whose name the form shows. */
    fun load() = viewModelScope.launchSafely { customerRepository.fetchCustomer(buildHeader()) }

    /** Has the server check [iban], stores it with the bank's BIC and closes the form with RESULT_OK. */
    fun saveBankAccount(context: Context, iban: String) {
        // Unlike changeBankAccount, this path sends iban with its whitespace unchanged. It reports
        // the outcome through saveResult and uiEvents instead of navigating.
        createActionWithProgress(progressState) {
            val validated = paymentAccountRepository.validateBankAccount(ValidateIbanRequest(iban))
            paymentAccountRepository.updateBankAccount(customerId, checkNotNull(validated.iban), checkNotNull(validated.bic))
            // These are set only after both repository calls succeed. The error handler below sets
            // saveResult to false, and every failure that is not an InvalidIbanError becomes a
            // retryable error that uses the parsed text or else the technical message.
            saveResult.value = true
            uiEvents.value = UiEvent.FinishWithResult(Activity.RESULT_OK)
        }.apply { onError = {
            saveResult.value = false
            if (it is InvalidIbanError) validator.showError(ibanErrorText, ibanInput)
            else errorState.value = ChangeBankAccountError(ErrorResponseParser.parse(it)?.errorText ?: technicalErrorMessage, true)
        } }.launchIn(viewModelScope, false)
    }
}

/** Shows the progress dialog over [view] while the bound view model saves. */
fun ChangeBankAccountActivity.bindLoading(view: View) =
    binding.viewModel.progressState.observe(this) { CheckoutBindingAdapters.showProgressDialog(view, it) }
