package de.talvovio.meincongstar.features.profile

import android.content.Context
import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.main.mars.MailVerificationState
import de.talvovio.meincongstar.core.domain.PayPalAuthorizationStatus
import de.talvovio.meincongstar.core.domain.PaymentType
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.customer.CustomerRepository
import de.talvovio.meincongstar.core.models.paymentaccount.PaymentAccountRepository
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.core.ui.components.ContentState
import obfuscated.NotificationHandler
import de.talvovio.meincongstar.core.util.LinkHandler
import de.talvovio.meincongstar.core.util.combineFiveStates
import de.talvovio.meincongstar.core.util.combineStates
import de.talvovio.meincongstar.core.util.createActionWithProgress
import de.talvovio.meincongstar.core.util.mapState
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import obfuscated.Address
import obfuscated.BankAccountData
import obfuscated.ContactData
import obfuscated.DarkThemeCheck
import obfuscated.DialogButton
import obfuscated.ExternalUrlOpener
import obfuscated.LinkTracking
import obfuscated.Logger
import obfuscated.OrderInfo
import obfuscated.PayPalAccountData
import obfuscated.PaymentInfo
import obfuscated.PaymentInfoUiState
import obfuscated.ProfileHint
import obfuscated.ProfileState
import obfuscated.buildBundle
import obfuscated.parseErrorResponse
import obfuscated.toPaymentType
import retrofit2.HttpException

class ProfileViewModel @Inject constructor(
    private val customerRepository: CustomerRepository,
    private val externalUrls: ExternalUrlOpener,
    private val linkHandler: LinkHandler,
    private val navController: NavController,
    private val notificationHandler: NotificationHandler,
    private val paymentAccountRepository: PaymentAccountRepository,
    private val selectedContractRepository: SelectedContractRepository,
    private val savedStateHandle: SavedStateHandle,
    private val resources: Resources,
) : ViewModel() {

    private val contactDataDescription = resources.getString(R.string.profile_communication_settings_description)

    val effect = MutableStateFlow<ProfileEffect>(ProfileEffect.NoEffect)

    private val customer = customerRepository.customerState()

    private val paymentInfoUpdateRequest = MutableStateFlow<PaymentInfo?>(null)
    val paymentInfoState = combineStates(paymentInfoUpdateRequest, customer) { paymentInfo, data ->
        paymentInfo?.let { info ->
            val type = info.toPaymentType()
            val payPal = info.payPalAccount
            val bankAccount = info.bankAccount
            // The row is clickable for a bank account or PayPal payment, and also whenever the
            // account is locked or PayPal is unauthorized, so the user can reach the explanation.
            val isClickable = type == PaymentType.BANK_ACCOUNT ||
                bankAccount.locked == true ||
                type == PaymentType.PAYPAL ||
                payPal?.authorized == false
            // Order matters: a locked account or unauthorized PayPal shows the info icon before
            // the edit icon is considered; PayPal and NONE otherwise get no icon.
            val icon = when {
                bankAccount.locked == true -> R.drawable.fair_info_circle
                payPal?.authorized == false -> R.drawable.fair_info_circle
                type != PaymentType.NONE && type != PaymentType.PAYPAL -> R.drawable.ic_fair_edit
                else -> null
            }
            val bankAccountData = BankAccountData(
                owner = data?.fullName,
                iban = bankAccount.iban,
                bic = bankAccount.bic,
                isLocked = bankAccount.locked == true,
                lockedMessage = bankAccount.lockedMessage,
                lockedReason = bankAccount.lockedReason,
            )
            // Null when there is no PayPal account; authorized counts as true only when the flag
            // is exactly true, so a missing flag is shown as not authorized.
            val payPalData = payPal?.let {
                PayPalAccountData(it.email, it.authorized == true, it.validUntil)
            }
            PaymentInfoUiState(type, isClickable, icon, bankAccountData, payPalData)
        }
    }

    /**
     * A missing customer or missing lock counts as not in progress, which allows editing.
     */
    private val contactDataInProgress =
        mapState({ data -> data?.contactDataLock?.isLocked ?: false }, customer)

    private val contactData = mapState({ data ->
        data?.let {
            val address = formatAddress(it.address)
            val phone = it.phone?.let { number -> "${number.areaCode} ${number.number}" }
            val mobile = it.mobile?.let { number -> "${number.areaCode} ${number.number}" }
            ContactData(it.fullName, address, it.email, phone, mobile)
        }
    }, customer)

    /**
     * Seeded from whatever customer value is cached at construction; may be null until fetchData
     * runs.
     */
    private val submittedMail = MutableStateFlow(customer.value?.mailVerificationState)
    private val profileHintState = combineStates(contactDataInProgress, submittedMail) { inProgress, mailState ->
        when (mailState) {
            MailVerificationState.UNVERIFIED -> ProfileHint(
                R.string.profile_mail_verification_necessary_title,
                R.string.profile_mail_verification_necessary_description,
                R.string.profile_mail_verification_necessary_button_text,
                ProfileEvent.VerifyEmail,
            )
            // An invalid mail with a contact data lock cannot be corrected in the app, so the hint
            // sends the user to contact support instead of offering verification.
            MailVerificationState.INVALID -> if (inProgress) {
                ProfileHint(
                    R.string.profile_mail_verification_invalid_mail_title,
                    R.string.profile_mail_verification_customer_locked_description,
                    R.string.talvovio_contact_button,
                    ProfileEvent.ContactTalvovioClicked,
                    R.drawable.fair_external_link,
                    true,
                )
            } else {
                ProfileHint(
                    R.string.profile_mail_verification_invalid_mail_title,
                    R.string.profile_mail_verification_invalid_mail_description,
                    R.string.profile_mail_verification_invalid_mail_button_text,
                    ProfileEvent.VerifyEmail,
                )
            }
            MailVerificationState.PENDING -> ProfileHint(
                R.string.profile_mail_verification_sent_title,
                R.string.profile_mail_verification_sent_description,
                null,
                null,
            )
            else -> null
        }
    }

    val communicationLink = mapState(
        { contract -> contract?.links?.communicationSettings },
        selectedContractRepository.selectedContract(),
    )

    /**
     * Shown only when both a URL exists and the feature check allows it.
     */
    private val showCommunicationSettings =
        mapState({ link -> link?.url != null && DarkThemeCheck.isCommunicationSettingsEnabled() }, communicationLink)

    private val loading = MutableStateFlow(false)
    private val error = MutableStateFlow<ContentState.ErrorState<ProfileEvent>?>(null)

    val uiState =
        combineFiveStates(
            contactData,
            paymentInfoState,
            combineStates(
                loading,
                error
            ) { isLoading, error ->
                error
                    ?: if (isLoading) ContentState.Loading() else ContentState.Empty
            },
            showCommunicationSettings,
            profileHintState,
        ) { contactData,
            paymentInfoState,
            contentState,
            showCommunicationSettings,
            profileHintState ->
            ProfileState(
                contentState,
                paymentInfoState,
                profileHintState,
                contactData,
                showCommunicationSettings,
            )
        }

    sealed class ProfileEffect {
        data object NoEffect : ProfileEffect() {
            override fun toString() = "None"
        }

        data class OpenContactTalvovio(val link: OrderInfo) : ProfileEffect() {
            override fun toString() = "ContactTalvovio(link=$link)"
        }

        data class ShowErrorToast(
            @StringRes val textResId: Int,
        ) : ProfileEffect()
    }

    private fun formatAddress(address: Address): String {
        // Each line is dropped when its leading field (street or zip) is null; a null house number
        // or city is still printed as text. For example street "Main", number 5, zip "12345", city
        // "Bonn" gives "Main 5\n12345 Bonn".
        val streetLine = address.street?.let { "$it ${address.houseNumber}\n" } ?: ""
        val cityLine = address.zipCode?.let { "$it ${address.city}" } ?: ""
        return streetLine + cityLine
    }

    fun fetchData() {
        // Clear any previous error first, because uiState prefers error over loading and a stale
        // error would hide the progress state.
        error.value = null
        val action = loading.createActionWithProgress {
            // coroutineScope makes the three fetches run in parallel yet fail together: if one
            // throws, the others are cancelled and onError shows a single retry dialog.
            coroutineScope {
                val fetchContractJob = async {
                    selectedContractRepository.fetchContract(3600)
                }
                val fetchCustomerJob = async {
                    customerRepository.fetchCustomer()
                    // The hint reads submittedMail rather than the customer directly, so after a
                    // fresh fetch it must be copied over here; otherwise a state set locally
                    // (PENDING) would outlive a server change.
                    submittedMail.value = customer.value?.mailVerificationState
                }
                // When payment info is disabled the payment job is never started, so
                // paymentInfoUpdateRequest stays null and paymentInfoState emits null.
                if (DarkThemeCheck.isPaymentInfoDisabled()) {
                    awaitAll(fetchContractJob, fetchCustomerJob)
                } else {
                    val fetchPaymentInfoJob = async {
                        paymentInfoUpdateRequest.value = paymentAccountRepository.fetchPaymentInfo()
                    }
                    awaitAll(fetchContractJob, fetchCustomerJob, fetchPaymentInfoJob)
                }
            }
        }
        action.onError = {
            error.value = ContentState.ErrorState(
                positiveButton = DialogButton(action = ProfileEvent.RetryFetch),
                negativeButton = DialogButton(action = ProfileEvent.CancelFetch),
            )
        }
        action.launchIn(viewModelScope, true)
    }

    fun updatePayPalAccount() {
        val action = loading.createActionWithProgress {
            val authorization = paymentAccountRepository.updatePayPalAccount()
            // Only a PENDING authorization carries a redirect to complete in the browser; any
            // other status is shown as a generic error.
            if (authorization.status == PayPalAuthorizationStatus.PENDING) {
                val description =
                    resources.getString(R.string.profile_payment_info_renew_paypal_tracking_description)
                val url = authorization.redirectUrl
                val tracking = LinkTracking(listOf(url), description)
                // Opening the URL needs a live activity; if none is current this throws and is
                // handled by onError as a non-HTTP error.
                val activity = checkNotNull(externalUrls.activityProvider.currentActivity()) { "Activity is null" }
                externalUrls.open(activity, url, false, tracking)
            } else {
                error.value = ContentState.ErrorState(
                    headline = R.string.error_dialog_header,
                    message = R.string.error_dialog_message,
                    positiveButton = DialogButton(
                        label = R.string.dialog_positive,
                        action = ProfileEvent.DismissDialog,
                    ),
                )
            }
        }
        // HTTP failures show the server's error text if it can be parsed, with a retry; everything
        // else is logged and shown as the generic dialog.
        action.onError = { throwable ->
            if (throwable is HttpException) {
                val errorText = parseErrorResponse(throwable)?.errorText
                    ?: resources.getString(R.string.error_dialog_message)
                error.value = ContentState.ErrorState(
                    headline = R.string.error_dialog_header,
                    text = errorText,
                    positiveButton = DialogButton(action = ProfileEvent.RetryPayPalUpdate),
                    negativeButton = DialogButton(action = ProfileEvent.DismissDialog),
                )
            } else {
                Logger.error(throwable, "unexpected error while updating paypal account")
                showErrorDialog()
            }
        }
        action.launchIn(viewModelScope, true)
    }

    fun onClickContactData() {
        // While contact data is locked, changes are refused with a toast instead of starting the
        // OTP flow.
        if (contactDataInProgress.value) {
            effect.value = ProfileEffect.ShowErrorToast(R.string.change_contact_data_not_allowed)
        } else {
            navController.navigate(
                route = "otp_bottom_sheet",
                arguments = buildBundle(
                    Tracking.ViewEvent(route = listOf(
                        "profil",
                        "kundendaten-aendern",
                        "bestaetigungscode-anfordern"
                    )),
                    Tracking.ViewEvent(route = listOf(
                        "profil",
                        "kundendaten-aendern",
                        "bestaetigungscode-eingeben"
                    )),
                    "profile",
                    null,
                ),
            )
        }
    }

    fun startEmailVerification() {
        val action = loading.createActionWithProgress {
            customerRepository.sendVerificationMail()
            // Set only after the mail was sent successfully, so a failure leaves the previous hint
            // visible.
            submittedMail.value = MailVerificationState.PENDING
            // Also stored in the shared cache so other screens see the pending verification.
            customerRepository.cache.mailVerificationPending.value = true
        }
        action.onError = { handleMailVerificationError(it) }
        action.launchIn(viewModelScope, true)
    }

    private fun handleMailVerificationError(throwable: Throwable?) {
        val response = throwable?.let { parseErrorResponse(it) }
        Logger.debug("Error handling mail verification because of: $response")
        // Error code "023" gets its own message; any other code, or an unparseable response, gets
        // the generic one.
        val message = if (response?.errorCode == "023") {
            R.string.profile_mail_verification_error_message_bfp
        } else {
            R.string.profile_mail_verification_error_message
        }
        error.value = ContentState.ErrorState(
            message = message,
            positiveButton = DialogButton(
                label = R.string.dialog_positive,
                action = ProfileEvent.DismissDialog,
            ),
        )
    }

    fun onClickCommunicationSettings(context: Context) {
        // Nothing happens when no contract link is known.
        val link = communicationLink.value ?: return
        val url = link.url
        viewModelScope.launch {
            try {
                // A null URL throws here and is only logged, so the click silently does nothing.
                checkNotNull(url)
                linkHandler.openLink(link, context, LinkTracking(listOf(url), contactDataDescription))
            } catch (e: Throwable) {
                Logger.warn(e, "Opening external link $url failed!")
            }
        }
    }

    fun openLink(link: OrderInfo, context: Context) {
        val action = loading.createActionWithProgress {
            linkHandler.openLink(link, context, null)
        }
        action.launchIn(viewModelScope, true)
    }

    fun showErrorDialog() {
        error.value = ContentState.ErrorState(
            headline = R.string.error_dialog_header,
            message = R.string.error_dialog_message,
            positiveButton = DialogButton(
                label = R.string.dialog_positive,
                action = ProfileEvent.DismissDialog,
            ),
        )
    }
}
