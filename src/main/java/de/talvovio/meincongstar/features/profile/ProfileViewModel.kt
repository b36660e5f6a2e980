/*
 * Backs the profile screen by merging the observed customer, the selected contract's links,
 * fetched payment information, the legi PIN and local loading and error flags into one
 * ProfileUIState flow. It also turns user events into navigation, link openings and repository
 * calls. fetchData runs on every resume and starts the contract, customer, legi PIN and, unless
 * disabled, payment-info requests in parallel under one progress action; their results land in
 * state flows, so uiState recomputes. Any action's failure writes to the shared error flow, which
 * takes precedence over loading until an event clears it. One-shot UI reactions are published
 * through effect.
 */
package de.talvovio.meincongstar.features.profile

import android.os.Bundle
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
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.customer.CustomerRepository
import de.talvovio.meincongstar.core.models.paymentaccount.PaymentAccountRepository
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.core.ui.components.ContentState
import obfuscated.NotificationHandler
import de.talvovio.meincongstar.core.util.LinkHandler
import de.talvovio.meincongstar.core.util.ForegroundActivityProvider
import de.talvovio.meincongstar.features.legipin.LegiPinRepository
import de.talvovio.meincongstar.shared.network.buildHeader
import de.talvovio.meincongstar.core.util.combineStates
import de.talvovio.meincongstar.core.util.createActionWithProgress
import de.talvovio.meincongstar.core.util.mapState
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import de.talvovio.meincongstar.shared.domain.PostalAddress
import obfuscated.BankAccountData
import obfuscated.CustomerData
import obfuscated.DarkThemeCheck
import obfuscated.DialogButton
import obfuscated.ExternalUrlOpener
import obfuscated.ErrorResponseParser
import obfuscated.ExternalLink
import obfuscated.FetchDataEvent
import obfuscated.LegiPinState
import obfuscated.Logger
import obfuscated.OrderInfo
import obfuscated.PayPalAccountData
import obfuscated.PaymentInformation as PaymentInfo
import de.talvovio.meincongstar.core.domain.PaymentType
import obfuscated.PaymentInfoUiState
import obfuscated.ProfileHint
import obfuscated.ProfileUIState
import obfuscated.buildBundle
import obfuscated.toPaymentType
import retrofit2.HttpException

/**
 * Needs a foreground activity from activityProvider for the PayPal renewal and contact links,
 * while other links use the caller's context.
 */
class ProfileViewModel @Inject internal constructor(
    private val customerRepository: CustomerRepository,
    private val externalUrls: ExternalUrlOpener,
    private val linkHandler: LinkHandler,
    private val navController: NavController,
    private val notificationHandler: NotificationHandler,
    private val paymentAccountRepository: PaymentAccountRepository,
    private val selectedContractRepository: SelectedContractRepository,
    private val savedStateHandle: SavedStateHandle,
    private val resources: Resources,
    private val activityProvider: ForegroundActivityProvider,
    private val legiPinRepository: LegiPinRepository,
) : ViewModel() {

    /**
     * Resolved once when the object is built and reused as the tracking description whenever the
     * communication settings link is opened.
     */
    private val contactDataDescription = resources.getString(R.string.profile_communication_settings_description)

    /**
     * Holds the latest one-shot reaction for the screen; it starts as NoEffect and is set to
     * ShowErrorToast when contact data is locked.
     */
    val effect = MutableStateFlow<ProfileEffect>(ProfileEffect.NoEffect)

    private val customer = customerRepository.observeCustomer()

    /**
     * Stays null until a payment fetch succeeds, and keeps its last value when the fetch is
     * skipped, so paymentInfoState is null before the first fetch.
     */
    private val paymentInfoUpdateRequest = MutableStateFlow<PaymentInfo?>(null)
    /**
     * Recomputes whenever payment info or the customer changes; the customer supplies only the
     * account owner's name.
     */
    val paymentInfoState = combineStates(paymentInfoUpdateRequest, customer) { paymentInfo, data ->
        paymentInfo?.let { info ->
            val type = info.toPaymentType()
            val payPal = info.payPalAccount
            val bankAccount = info.bankAccount
            // Example: an unlocked bank account is clickable and, since no lock applies and the
            // type is neither NONE nor PAYPAL, gets the edit icon; an updatable PayPal account is
            // clickable but gets no icon.
            val isClickable = type == PaymentType.BANK_ACCOUNT ||
                bankAccount.locked == true ||
                type == PaymentType.PAYPAL ||
                payPal?.updatable == false
            // Branch order matters: a locked bank account or non-updatable PayPal account shows
            // the info icon even when the edit icon would otherwise apply.
            val icon = when {
                bankAccount.locked == true -> R.drawable.fair_info_circle
                payPal?.updatable == false -> R.drawable.fair_info_circle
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
            // PayPal data exists only when the payment info carries a PayPal account; an updatable
            // value of null counts as not updatable.
            val payPalData = payPal?.let {
                PayPalAccountData(it.payer, it.updatable == true, it.reason)
            }
            PaymentInfoUiState(type, isClickable, icon, bankAccountData, payPalData)
        }
    }

    /**
     * True only while the customer's customer-data lock is set; a null customer or missing lock
     * counts as false. It blocks editing and picks the hint variant.
     */
    private val contactDataInProgress =
        mapState({ data -> data?.locks?.customerData ?: false }, customer)

    private val contactData = mapState({ data ->
        data?.let {
            val address = formatAddress(it.postalAddress)
            // Landline and mobile numbers are rendered as area code, one space, then number, and
            // stay null when absent.
            val phone = it.landlinePhoneNumber?.let { number -> "${number.areaCode} ${number.number}" }
            val mobile = it.mobilePhoneNumber?.let { number -> "${number.areaCode} ${number.number}" }
            CustomerData(it.fullName, address, it.emailAddress, phone, mobile)
        }
    }, customer)

    /**
     * Seeded from the cached customer, refreshed after each customer fetch and set to PENDING
     * locally after a verification request, so the hint changes without waiting for a refetch.
     */
    private val submittedMail = MutableStateFlow(customer.value?.mailVerificationState)
    /**
     * Maps the mail state to at most one hint; VERIFIED or any other state not listed gives null,
     * so no hint card is shown.
     */
    private val profileHintState = combineStates(contactDataInProgress, submittedMail) { inProgress, mailState ->
        when (mailState) {
            MailVerificationState.UNVERIFIED -> ProfileHint(
                R.string.profile_mail_verification_necessary_title,
                R.string.profile_mail_verification_necessary_description,
                R.string.profile_mail_verification_necessary_button_text,
                ProfileEvent.VerifyEmail,
            )
            // While customer data is locked, an invalid mail leads to the contact button with an
            // external-link icon instead of another verification attempt.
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
            // The pending hint has neither button text nor event, so pressing it does nothing in
            // handleEvent.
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
        { contract -> contract?.links?.kekSettings },
        selectedContractRepository.observeContract(),
    )

    /**
     * Shows the settings entry only when the contract carries a link with a non-null url and the
     * feature check returns true.
     */
    private val showCommunicationSettings =
        mapState({ link -> link?.url != null && DarkThemeCheck.isCommunicationSettingsEnabled() }, communicationLink)

    /**
     * Shared by every progress action, so any running fetch, PayPal update, verification or link
     * opening shows the loading state.
     */
    private val loading = MutableStateFlow(false)
    private val error = MutableStateFlow<ContentState.ErrorState<ProfileEvent>?>(null)

    private val legiPin = MutableStateFlow<String?>(null)
    private val showLegiPin = MutableStateFlow(false)

    /** The card shows the PIN masked until "show" is tapped; a customer without one sees "not set". */
    private val legiPinState = combineStates(legiPin, showLegiPin) { pin, show ->
        LegiPinState(
            legiPin = when {
                pin == null -> resources.getString(R.string.legi_pin_not_set)
                // Example: a PIN of four characters is shown as four bullet characters; the button
                // text flips between show and hide on the same flag.
                show -> pin
                else -> "\u2022".repeat(pin.length)
            },
            buttonTextId = if (show) R.string.profile_legi_pin_hide else R.string.profile_legi_pin_show,
            buttonEvent = FetchDataEvent.None,
        )
    }

    /**
     * The inner combine gives an error priority over loading, and reports Empty when neither is
     * set.
     */
    val uiState =
        combineStates(
            contactData,
            paymentInfoState,
            combineStates(
                loading,
                error
            ) { isLoading, error ->
                error
                    ?: if (isLoading) ContentState.Loading<ProfileEvent>() else ContentState.Empty
            },
            showCommunicationSettings,
            profileHintState,
            legiPinState,
        ) { contactData,
            paymentInfoState,
            contentState,
            showCommunicationSettings,
            profileHintState,
            legiPinState ->
            ProfileUIState(
                contentState,
                paymentInfoState,
                profileHintState,
                contactData,
                showCommunicationSettings,
                legiPinState,
            )
        }

    sealed class ProfileEffect {
        data object NoEffect : ProfileEffect() {
            override fun toString() = "None"
        }

        /**
         * Overrides toString so logs show the link under a shorter name.
         */
        data class OpenContactTalvovio(val link: OrderInfo) : ProfileEffect() {
            override fun toString() = "ContactTalvovio(link=$link)"
        }

        data class ShowErrorToast(
            @StringRes val textResId: Int,
        ) : ProfileEffect()
    }

    /**
     * Example: street S, house number N, zip Z and city C give "S N" and a newline followed by "Z
     * C"; a missing street drops the first line, and a missing zip drops the city line even when a
     * city is set.
     */
    private fun formatAddress(address: PostalAddress): String {
        val streetLine = address.street?.let { "$it ${address.houseNumber}\n" } ?: ""
        val cityLine = address.zip?.let { "$it ${address.city}" } ?: ""
        return streetLine + cityLine
    }

    fun fetchData() {
        // Clears any earlier error first, otherwise the stale dialog would hide the loading state
        // of the new attempt.
        error.value = null
        val action = createActionWithProgress(loading) {
            // Running the jobs inside coroutineScope makes one failure cancel its siblings and
            // reach the action's onError once.
            coroutineScope {
                val fetchContractJob = async {
                    selectedContractRepository.getContractById(3600)
                }
                val fetchCustomerJob = async {
                    customerRepository.fetchCustomer(buildHeader(maxAge = 0))
                    // Copied only after fetchCustomer returns, so the hint follows the refreshed
                    // customer rather than the cached one.
                    submittedMail.value = customer.value?.mailVerificationState
                }
                val fetchLegiPinJob = async {
                    legiPin.value = legiPinRepository.getLegiPin()?.legiPin
                }
                // When payment info is disabled its request is skipped and
                // paymentInfoUpdateRequest keeps whatever it held.
                if (DarkThemeCheck.isPaymentInfoDisabled()) {
                    awaitAll(fetchContractJob, fetchCustomerJob, fetchLegiPinJob)
                } else {
                    val fetchPaymentInfoJob = async {
                        paymentInfoUpdateRequest.value = paymentAccountRepository.getPaymentInformation()
                    }
                    awaitAll(fetchContractJob, fetchCustomerJob, fetchLegiPinJob, fetchPaymentInfoJob)
                }
            }
        }
        // Any failure of the fetch shows a dialog whose buttons raise RetryFetch or CancelFetch in
        // handleEvent.
        action.onError = {
            error.value = ContentState.ErrorState(
                positiveButton = DialogButton(action = ProfileEvent.RetryFetch),
                negativeButton = DialogButton(action = ProfileEvent.CancelFetch),
            )
        }
        action.launchIn(viewModelScope, true)
    }

    fun updatePayPalAccount() {
        val action = createActionWithProgress(loading) {
            // Only a PENDING authorization opens the redirect URL in a custom tab; every other
            // status shows the generic error dialog without throwing.
            val authorization = paymentAccountRepository.payPalAuthorizationStatus()
            if (authorization.authorizationStatus == PayPalAuthorizationStatus.PENDING) {
                val description =
                    resources.getString(R.string.profile_payment_info_renew_paypal_tracking_description)
                val url = authorization.redirectUrl
                val tracking = ExternalLink(listOf(url), description)
                // A missing foreground activity throws IllegalStateException, which reaches the
                // non-HTTP branch of onError and ends in a logged generic error dialog.
                val activity = checkNotNull(activityProvider.getForegroundActivity()) { "Activity is null" }
                linkHandler.launchLinkInCustomTab(null, activity, tracking)
            } else {
                error.value = ContentState.ErrorState(
                    headline = R.string.error_dialog_header,
                    message = R.string.error_dialog_message,
                    positiveButton = DialogButton(
                        textRes = R.string.dialog_positive,
                        action = ProfileEvent.DismissDialog,
                    ),
                )
            }
        }
        // HTTP failures show the server's error text when the body can be parsed, else the generic
        // message, with a retry that reruns updatePayPalAccount.
        action.onError = { throwable ->
            if (throwable is HttpException) {
                val errorText = ErrorResponseParser.parse(throwable)?.errorText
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

    /**
     * Locked contact data gives a toast; otherwise the OTP bottom sheet opens with tracking events
     * for requesting and entering the code and the change_contact_data target.
     */
    fun onClickContactData() {
        if (contactDataInProgress.value) {
            effect.value = ProfileEffect.ShowErrorToast(R.string.change_contact_data_not_allowed)
        } else {
            navController.navigate(
                "otp_bottom_sheet",
                buildBundle(
                    Tracking.ViewEvent(listOf(
                        "profil",
                        "kundendaten-aendern",
                        "bestaetigungscode-anfordern"
                    )),
                    Tracking.ViewEvent(listOf(
                        "profil",
                        "kundendaten-aendern",
                        "bestaetigungscode-eingeben"
                    )),
                    "profile",
                    Bundle().apply { putString("confirmation code target", "change_contact_data") },
                ),
            )
        }
    }

    fun startEmailVerification() {
        val action = createActionWithProgress(loading) {
            customerRepository.startEmailVerification()
            // Set only after the request succeeds, so a failed request leaves the previous hint in
            // place.
            submittedMail.value = MailVerificationState.PENDING
        }
        action.onError = { handleMailVerificationError(it) }
        action.launchIn(viewModelScope, true)
    }

    private fun handleMailVerificationError(throwable: Throwable?) {
        val response = throwable?.let { ErrorResponseParser.parse(it) }
        Logger.debug("Error handling mail verification because of: $response")
        // A parsed error code of "023" selects its own message; any other code, an unparsable body
        // or a null throwable uses the general one.
        val message = if (response?.errorCode == "023") {
            R.string.profile_mail_verification_error_message_bfp
        } else {
            R.string.profile_mail_verification_error_message
        }
        error.value = ContentState.ErrorState(
            message = message,
            positiveButton = DialogButton(
                textRes = R.string.dialog_positive,
                action = ProfileEvent.DismissDialog,
            ),
        )
    }

    fun onClickCommunicationSettings(context: Context) {
        // Returns silently without a link; a link with a null url makes checkNotNull throw inside
        // the coroutine, where it is caught and logged, so nothing opens.
        val link = communicationLink.value ?: return
        val url = link.url
        viewModelScope.launch {
            try {
                checkNotNull(url)
                linkHandler.launchLinkInCustomTab(null, context, ExternalLink(listOf(url), contactDataDescription))
            } catch (e: Throwable) {
                Logger.warn(e, "Opening external link $url failed!")
            }
        }
    }

    /**
     * Opens an order link under the shared progress flag; no onError handler is set here.
     */
    fun openLink(link: OrderInfo, context: Context) {
        val action = createActionWithProgress(loading) {
            linkHandler.launchLinkInCustomTab(link, context, null)
        }
        action.launchIn(viewModelScope, true)
    }

    fun showErrorDialog() {
        error.value = ContentState.ErrorState(
            headline = R.string.error_dialog_header,
            message = R.string.error_dialog_message,
            positiveButton = DialogButton(
                textRes = R.string.dialog_positive,
                action = ProfileEvent.DismissDialog,
            ),
        )
    }

    /**
     * Refetches every time the screen resumes, which also refreshes the mail hint and legi PIN.
     */
    fun onResume() {
        fetchData()
    }

    /**
     * Masks the PIN again when the screen is left, so it is hidden on return.
     */
    fun onPause() {
        showLegiPin.value = false
    }

    fun handleEvent(event: ProfileViewEvent) {
        when (event) {
            OnEditCustomerCardClick -> onClickContactData()
            OnEditLegiPinClick -> navController.navigate("legi_pin")
            OnChangeContractPasswordClick -> navController.navigate("change_password")
            is OnShowLegiPinClick -> showLegiPin.value = !showLegiPin.value
            is HintButtonEvent -> event.state.event?.let { handleEvent(it) }
            ProfileEvent.VerifyEmail -> startEmailVerification()
            // Ignored when no activity is in the foreground; the contact URL is built from a
            // string resource with "profil" as its argument.
            ProfileEvent.ContactTalvovioClicked -> activityProvider.getForegroundActivity()?.let { activity ->
                val url = resources.getString(R.string.contact_url, "profil")
                viewModelScope.launch { linkHandler.launchLinkInCustomTab(null, activity, ExternalLink(listOf(url), "")) }
            }
            ProfileEvent.RetryFetch -> fetchData()
            ProfileEvent.RetryPayPalUpdate -> updatePayPalAccount()
            // Both clear the error, so the content state falls back to loading or Empty.
            ProfileEvent.CancelFetch, ProfileEvent.DismissDialog -> error.value = null
        }
    }
}
