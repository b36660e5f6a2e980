/*
 * Holds a customer's contact data and e-mail verification status for one screen, and lets the user
 * start e-mail verification. In init, the repository's customer flow is copied into two private
 * backing StateFlows. Every public display flow is derived from those two with mapDerived or
 * combineDerived, so the screen updates whenever the repository emits. startEmailVerification acts
 * on the loaded customer's state, calls the repository under a progress flag, and turns failures
 * into UiEvent values. If a request succeeded, onCleared sets a reminder flag and fetches the
 * customer again.
 */
package de.talvovio.meincongstar.features.customerdata

import android.content.res.Resources
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.main.mars.MailVerificationState
import de.talvovio.meincongstar.core.models.customer.CustomerRepository
import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.util.collectIn
import de.talvovio.meincongstar.shared.network.buildHeader
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope
import de.talvovio.meincongstar.core.util.combineStates as combineDerived
import de.talvovio.meincongstar.core.util.derivedStateFlow as mapDerived
import de.talvovio.meincongstar.core.util.withProgress
import kotlinx.coroutines.flow.MutableStateFlow
import obfuscated.Customer
import javax.inject.Inject
import obfuscated.Logger
import androidx.lifecycle.ViewModel
import obfuscated.parseStandardError as toStandardErrorResponse
import androidx.lifecycle.viewModelScope

class CustomerDataViewModel @Inject constructor(
    private val customerModel: CustomerRepository,
    private val resources: Resources,
    private val systemDataStore: SystemDataStore,
) : ViewModel() {

    /**
     * Handed to withProgress so the verification request can be flagged as running while it is in
     * flight.
     */
    private val progressFlag = MutableStateFlow(false)

    /**
     * Resolved once at construction, so the text stays fixed for the ViewModel's lifetime.
     */
    val progressMessage = MutableStateFlow(
        resources.getString(R.string.my_data_mail_verification_progress_message)
    )

    /**
     * Outcomes of user intents, held in uiEvent; it starts as Idle.
     */
    sealed class UiEvent {
        object Idle : UiEvent()
        object Dismissed : UiEvent()
        object Loading : UiEvent()
        // errorResId is a string resource id chosen from the backend error code in
        // startEmailVerification.
        data class ShowMailVerificationErrorDialog(val errorResId: Int) : UiEvent()
    }

    // backing

    private val uiEvent = MutableStateFlow<UiEvent>(UiEvent.Idle)

    /**
     * Null until the repository emits a customer. startEmailVerification can move it to PENDING
     * locally, ahead of the repository.
     */
    private val mailVerificationState = MutableStateFlow<MailVerificationState?>(null)

    private val customerData = MutableStateFlow<Customer?>(null)

    /**
     * Set only after startEmailVerification succeeds; onCleared reads it to decide whether to
     * refresh.
     */
    private var mailVerificationRequested = false

    // ui elements

    val customerName = customerData.mapDerived {
        it?.fullName
    }

    /**
     * False both before the customer loads and when a loaded customer has no fullName.
     */
    val showCustomerName = customerName.mapDerived {
        it != null
    }

    /**
     * Builds street and number, then city on a new line, skipping each missing part. For example,
     * street "Main St", number "5" and city "Springfield" give "Main St 5\nSpringfield"; with all
     * three null the result is "".
     */
    val customerAddress = customerData.mapDerived {
        val street = it?.postalAddress?.street
        val houseNumber = it?.postalAddress?.houseNumber
        val addition: String? = null
        val city = it?.postalAddress?.city
        "${street?.let { s -> "$s " } ?: ""}${houseNumber ?: ""}${if (addition != null) "\n$addition " else if (city != null) "\n" else ""}${city ?: ""}"
    }

    /**
     * Empty only when street, house number and city are all null.
     */
    val showCustomerAddress = customerAddress.mapDerived {
        it.isNotEmpty()
    }

    val customerLandline = customerData.mapDerived {
        // formatted_phone gets area code and number as format arguments. The result is null when
        // there is no customer or no landline.
        it?.landlinePhoneNumber?.let { number ->
            resources.getString(
                R.string.formatted_phone, number.areaCode, number.number
            )
        }
    }

    val customerMobileNumber = customerData.mapDerived {
        it?.mobilePhoneNumber?.let { number ->
            resources.getString(
                R.string.formatted_phone, number.areaCode, number.number
            )
        }
    }

    val customerEmail = customerData.mapDerived {
        it?.emailAddress
    }

    /**
     * A nullable Boolean: null when there is no customer or no e-mail address, false for an empty
     * address.
     */
    val showCustomerEmail = customerData.mapDerived {
        it?.emailAddress?.isNotEmpty()
    }

    /**
     * Null until the customer loads, so the lock state stays unknown until then.
     */
    val customerContainerLocked = customerData.mapDerived {
        it?.locks?.customerData
    }

    /** Whether the contact data may not be changed; unknown until the customer is loaded. */
    fun editRestricted() = customerContainerLocked.asLiveData()

    /**
     * Shown for the states that still need user attention, including PENDING, where the mail has
     * already been sent.
     */
    val mailVerificationContainerVisible = mailVerificationState.mapDerived {
        when (it) {
            MailVerificationState.INVALID,
            MailVerificationState.UNVERIFIED,
            MailVerificationState.PENDING -> true
            MailVerificationState.VERIFIED2FACTOR,
            MailVerificationState.UNKNOWN,
            MailVerificationState.VERIFIED,
            null -> false
        }
    }

    /**
     * PENDING hides the button because a verification mail is already on its way.
     */
    val mailVerificationButtonVisible = mailVerificationState.mapDerived {
        when (it) {
            MailVerificationState.INVALID,
            MailVerificationState.UNVERIFIED -> true
            MailVerificationState.VERIFIED2FACTOR,
            MailVerificationState.UNKNOWN,
            MailVerificationState.VERIFIED,
            MailVerificationState.PENDING,
            null -> false
        }
    }

    /**
     * Empty for exactly the states in which the container is hidden.
     */
    val mailVerificationTitleText = mailVerificationState.mapDerived {
        when (it) {
            MailVerificationState.VERIFIED2FACTOR,
            MailVerificationState.UNKNOWN,
            MailVerificationState.VERIFIED,
            null -> ""
            MailVerificationState.UNVERIFIED -> resources.getString(R.string.my_data_mail_verification_necessary_title)
            MailVerificationState.INVALID -> resources.getString(R.string.my_data_mail_verification_invalid_mail_title)
            MailVerificationState.PENDING -> resources.getString(R.string.my_data_mail_verification_sent_title)
        }
    }

    val mailVerificationDescriptionText = combineDerived(
        mailVerificationState, customerContainerLocked
    ) { state, customerLocked ->
        when (state) {
            MailVerificationState.VERIFIED2FACTOR,
            MailVerificationState.UNKNOWN,
            MailVerificationState.VERIFIED,
            null -> ""
            MailVerificationState.UNVERIFIED -> resources.getString(R.string.my_data_mail_verification_necessary_description)
            MailVerificationState.PENDING -> resources.getString(R.string.my_data_mail_verification_sent_description)
            // A locked customer cannot edit the address, so a different text is shown. A lock that
            // is still unknown (null) counts as unlocked.
            MailVerificationState.INVALID -> {
                if (customerLocked == true) {
                    resources.getString(R.string.my_data_mail_verification_customer_locked_description)
                } else {
                    resources.getString(R.string.my_data_mail_verification_invalid_mail_description)
                }
            }
        }
    }

    val mailVerificationButtonText = mailVerificationState.mapDerived {
        when (it) {
            MailVerificationState.VERIFIED2FACTOR,
            MailVerificationState.UNKNOWN,
            MailVerificationState.PENDING,
            MailVerificationState.VERIFIED,
            null -> ""
            MailVerificationState.UNVERIFIED -> resources.getString(R.string.my_data_mail_verification_necessary_button_text)
            MailVerificationState.INVALID -> resources.getString(R.string.my_data_mail_verification_invalid_mail_button_text)
        }
    }

    /**
     * True only when the state is INVALID and the lock is known to be true, the same case that
     * gets the locked description above.
     */
    val contactTalvovioButtonVisible = combineDerived(
        mailVerificationState, customerContainerLocked
    ) { state, isLocked ->
        state == MailVerificationState.INVALID && isLocked == true
    }

    // init

    init {
        // This is the start of the stream. Forwarding model flow to my backing flow.
        customerModel.observeCustomer().collectIn(viewModelScope) {
            // Both backing flows are set from the same emission, so a new emission overwrites any
            // local PENDING.
            customerData.value = it
            mailVerificationState.value = it?.mailVerificationState
        }
    }

    override fun onCleared() {
        // False unless a verification request succeeded during this ViewModel's lifetime.
        if (mailVerificationRequested) {
            // Launched outside viewModelScope, which is already cancelled when onCleared runs,
            // so this coroutine runs to completion.
            GlobalScope.launch {
                // The reminder flag is set before the customer is fetched again.
                systemDataStore.mailVerificationReminderPending.value = true
                // Updating user data
                customerModel.fetchCustomer(buildHeader(maxAge = 0))
            }
        }
    }

    // intents

    fun startEmailVerification() {
        // Switches on the loaded customer's own state, not on the local mailVerificationState
        // flow.
        when (customerData.value?.mailVerificationState) {
            MailVerificationState.UNVERIFIED                  -> {
                // The two assignments below run only if the repository call returns without
                // throwing, so PENDING and the onCleared refresh follow only a successful request.
                val action = withProgress(progressFlag) {
                    customerModel.startEmailVerification()
                    mailVerificationState.value = MailVerificationState.PENDING
                    mailVerificationRequested = true
                }
                // Backend error code "023" gets its own message. Any other code, and an error that
                // parses to null, gets the generic message.
                action.onError = {
                    val backendError = it?.toStandardErrorResponse()
                    Logger.error("Error handling mail verification because of: $backendError")
                    uiEvent.value = when {
                        backendError?.errorCode == "023" -> UiEvent.ShowMailVerificationErrorDialog(
                            R.string.my_data_mail_verification_error_message_bfp
                        )
                        else -> UiEvent.ShowMailVerificationErrorDialog(
                            R.string.my_data_mail_verification_error_message
                        )
                    }
                }
                // Runs in viewModelScope, so it is cancelled together with the ViewModel.
                action.start(viewModelScope, false)
            }
            MailVerificationState.INVALID                    -> {
                // No request is made here: for INVALID the only result is a Dismissed event.
                uiEvent.value = UiEvent.Dismissed
            }
            // All of these states are ignored, since none of them offers the verification button.
            MailVerificationState.VERIFIED2FACTOR,
            MailVerificationState.UNKNOWN,
            MailVerificationState.VERIFIED,
            MailVerificationState.PENDING,
            null                                             -> {
                // nothing to do here
            }
        }
    }
}
