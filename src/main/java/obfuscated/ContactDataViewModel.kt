/*
 * Holds the contact data form for one customer and sends what the user changed. The customer
 * stream fills proposedAddressState, and UpdateCustomerDataAction copies that customer into seven
 * validated fields whose values live in the SavedStateHandle. Field values, errors, progress,
 * error dialog and hotline info are merged into one uiState. A tap on Done trims and validates the
 * fields, then runs a progress task. That task parses both phone numbers and builds a request
 * holding only the differences from the loaded customer. A changed address may be checked first,
 * and success refreshes the customer and leaves the screen.
 */
package obfuscated

import android.content.res.Resources
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.i18n.phonenumbers.PhoneNumberUtil
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.network.StandardErrorResponse
import de.talvovio.meincongstar.features.contactdata.addresscheck.data.ValidatedAddressDto
import de.talvovio.meincongstar.features.contactdata.data.ChangeContactDataRequest
import de.talvovio.meincongstar.features.contactdata.data.PhoneNumberDto
import de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize
import obfuscated.ContactDataAction.*

/** The view model used to view/change contact data */
internal class ContactDataViewModel(
    savedStateHandle: SavedStateHandle,
    private val resources: Resources,
    private val customerRepository: CustomerRepository,
    private val changeContactDataRepository: ChangeContactDataRepository,
    private val addressCheckRepository: AddressCheckRepository,
    private val viewAndEventTracking: ViewAndEventTracking,
    private val dialogProvider: DialogProvider,
    private val navController: AppNavigator,
    private val notificationHandler: NotificationHandler,
    contractsRepo: ContractsRepository,
    serviceHotlineInfoRepository: RemoteValueStorage,
) : BaseViewModel() {

    // Decides the Done path: when null, the address comes from the fields and is checked;
    // otherwise this cached address is sent without a check. Any ErrorDialogEvent action resets it
    // to null.
    private var savedAddress: ValidatedAddress? = null
    // Each field's value is a SavedStateHandle flow under its own key, so typed text is restored
    // with the saved state. Its rules are checked when the form is validated.
    private val streetField =
        validatedField(
            savedStateHandle.getMutableStateFlow("street", ""),
            rule(NotBlankValidator(), R.string.change_contact_data_invalid_street, null)
        )
    private val houseNumberField =
        validatedField(
            savedStateHandle.getMutableStateFlow("house number", ""),
            rule(NotBlankValidator(), R.string.change_contact_data_invalid_house_number, null)
        )
    // Checked against a pattern of five digits: "12345" passes, while "1234" and "1234a" fail.
    private val zipCodeField =
        validatedField(
            savedStateHandle.getMutableStateFlow("zip code", ""),
            rule(RegexValidator("\\d{5}"), R.string.change_contact_data_invalid_zip, null)
        )
    private val cityField =
        validatedField(
            savedStateHandle.getMutableStateFlow("city", ""),
            rule(NotBlankValidator(), R.string.change_contact_data_invalid_city, null)
        )

    // Shared by both phone fields, so that at least one of them has to be filled in
    private val requireOneNumber = RequireOneValidator()
    // Blank passes the last two rules, so an empty landline is only rejected by the shared rule
    // when the mobile field is empty too. "030 1234" passes all three; "+49 30 1234" fails the
    // leading-0 rule, and "030-1234" fails the digits-and-spaces rule.
    private val landLinePhoneField =
        validatedField(
            savedStateHandle.getMutableStateFlow("land line number", ""),
            rule(requireOneNumber, R.string.change_contact_data_must_provide_one_number, null),
            rule(
                PredicateValidator<String> { it.isBlank() || it.startsWith("0") },
                R.string.change_contact_data_area_code_must_start_with_0,
                null
            ),
            rule(
                PredicateValidator<String> { it.isBlank() || it.all { char -> char.isDigit() || char.isWhitespace() } },
                R.string.change_contact_data_landline_phone_number_invalid,
                null
            )
        )
    private val landlineErrorMessage =
        resources.getString(R.string.change_contact_data_landline_phone_number_invalid)
    // Uses the same three rules as the landline field, sharing the same requireOneNumber instance.
    // Only the message for the digits-and-spaces rule differs.
    private val mobilePhoneField =
        validatedField(
            savedStateHandle.getMutableStateFlow("mobile number", ""),
            rule(requireOneNumber, R.string.change_contact_data_must_provide_one_number, null),
            rule(
                PredicateValidator<String> { it.isBlank() || it.startsWith("0") },
                R.string.change_contact_data_area_code_must_start_with_0,
                null
            ),
            rule(
                PredicateValidator<String> { it.isBlank() || it.all { char -> char.isDigit() || char.isWhitespace() } },
                R.string.change_contact_data_mobile_phone_number_invalid,
                null
            )
        )
    private val mobileErrorMessage =
        resources.getString(R.string.change_contact_data_mobile_phone_number_invalid)
    private val emailField =
        validatedField(
            savedStateHandle.getMutableStateFlow("email", ""),
            rule(RegexValidator("^\\S+@\\S+\\.\\S{2,}+$"), R.string.change_contact_data_invalid_email, null)
        )

    // Stays null until the customer stream emits. While it is null the UI reports loading,
    // submitting does nothing, and UpdateCustomerDataAction navigates up.
    private val proposedAddressState: MutableStateFlow<Customer2?> = MutableStateFlow(null)
    // Starts at ZERO_VALUE and is handed to launchTask for both submitting and reloading. That way
    // the same progress value reflects either task.
    private val progressState = MutableStateFlow(ZERO_VALUE)
    private val progressMessage =
        MutableStateFlow(resources.getString(R.string.change_contact_data_progress_dialog_message))
    // Kept in the SavedStateHandle, which is why ErrorDialog is Parcelable. Setting it to null
    // hides the dialog.
    private val errorDialogState =
        savedStateHandle.getMutableStateFlow<ErrorDialog?>("errorDialog", null)

    // Gets all seven fields. Done calls validate() on it, and saveChanges uses it to attach a
    // server message to the email field.
    private val formValidator =
        FormValidator(resources, this).apply {
            resetFields(
                streetField,
                houseNumberField,
                zipCodeField,
                cityField,
                landLinePhoneField,
                mobilePhoneField,
                emailField,
            )
        }
    // Builds one ContactDataState from seven inputs. These are progress with its dialog, a loading
    // flag, the parsed hotline JSON paired with hasAnyContract, the four address fields, and the
    // three contact fields. Any change to one of them yields a new state.
    val uiState =
        combineStates(
            // The current progress state, progress message and error dialog
            combineStates(progressState, progressMessage, errorDialogState) { progress, message, errorDialog ->
                ProgressState(progress, message, errorDialog)
            },
            // Whether the customer's data is still being loaded
            mapState(proposedAddressState) { customer -> customer == null },
            // The service hotline info together with the customer's contracts
            combineStates(
                mapState(serviceHotlineInfoRepository.values.observe("serviceHotlineInfos", "")) { json ->
                    ServiceHotlineInfos.fromJson(json)
                },
                contractsRepo.hasAnyContract,
                ::Pair
            ),
            // The address fields
            combineStates(
                fieldState(streetField, false),
                fieldState(houseNumberField, false),
                fieldState(zipCodeField, false),
                fieldState(cityField, false),
                streetField.errorState,
                houseNumberField.errorState,
                zipCodeField.errorState,
                cityField.errorState,
            ) { street, houseNumber, zip, city, _, _, _, _ ->
                AddressState(street, houseNumber, zip, city)
            },
            fieldState(landLinePhoneField, true),
            fieldState(mobilePhoneField, true),
            fieldState(emailField, true),
        ) { progress, customerLoading, serviceInfo, address, landLine, mobile, email ->
            ContactDataState(progress, customerLoading, serviceInfo, address, landLine, mobile, email)
        }
    // Read once from the saved arguments and may be null. It is copied unchanged into every
    // request built below.
    private val otpConfirmationCode: String? = savedStateHandle["argument otp confirmation code"]

    init {
        // Gives the shared validator both phone fields, so a rule run on either one can see the
        // other's value.
        requireOneNumber.fields.addAll(arrayOf<PhoneField<String>>(landLinePhoneField, mobilePhoneField))
        // Keeps proposedAddressState updated for the ViewModel's lifetime. Each emission replaces
        // the customer used for filling the fields and for working out what changed.
        customerRepository.observeCustomer().collectIn(viewModelScope) { customer ->
            proposedAddressState.value = customer
        }
    }

    /** Handles actions triggered within the UI. */
    fun onEvent(action: ContactDataAction) {
        when (action) {
            is ChangeStreetAction -> streetField.set(action.street)
            is ChangeHouseNumberAction -> houseNumberField.set(action.houseNumber)
            is ChangeZipCodeAction -> zipCodeField.set(action.zipCode)
            is ChangeCityAction -> cityField.set(action.city)
            is ChangeLandlinePhoneNumberAction -> landLinePhoneField.set(action.landlinePhoneNumber)
            is ChangeMobilePhoneNumberAction -> mobilePhoneField.set(action.mobilePhoneNumber)
            is ChangeEmailAddressAction -> emailField.set(action.emailAddress)
            // Trims before validating, so a value of only spaces fails NotBlankValidator. Trimmed
            // values are also what gets compared and sent.
            TapDoneButtonAction -> {
                // Trim all fields
                streetField.set(streetField.valueState.value.trim())
                houseNumberField.set(houseNumberField.valueState.value.trim())
                zipCodeField.set(zipCodeField.valueState.value.trim())
                cityField.set(cityField.valueState.value.trim())
                landLinePhoneField.set(landLinePhoneField.valueState.value.trim())
                mobilePhoneField.set(mobilePhoneField.valueState.value.trim())
                emailField.set(emailField.valueState.value.trim())
                // Nothing is submitted when any rule fails.
                if (formValidator.validate()) {
                    val cachedAddress = savedAddress
                    // Addresses built from the fields carry validated = false and are submitted
                    // with validate = true, so a changed address goes through the address check.
                    if (cachedAddress == null) {
                        // Without a saved address the entered one gets checked before saving
                        val unsavedAddress = ValidatedAddress(streetField.valueState.value,
                            houseNumberField.valueState.value,
                            zipCodeField.valueState.value,
                            cityField.valueState.value,
                            false)
                        submitWithProgress(unsavedAddress, true)
                    } else {
                        submitWithProgress(cachedAddress, false)
                    }
                }
            }
            is TapHotlineButtonAction -> {
                CallHelper.call(action.context, action.phoneNumber, null)
            }
            // Fills the fields from the loaded customer; null customer fields become empty
            // strings.
            UpdateCustomerDataAction -> {
                val customer = proposedAddressState.value
                if (customer == null) {
                    navController.navigateUp()
                } else {
                    viewModelScope.launch {
                        streetField.set(customer.postalAddress.street.orEmpty())
                        houseNumberField.set(customer.postalAddress.houseNumber.orEmpty())
                        zipCodeField.set(customer.postalAddress.zip.orEmpty())
                        cityField.set(customer.postalAddress.city.orEmpty())
                        // Area code and number are joined with joinWithSpace: "030" and "1234567"
                        // give "030 1234567", and an empty area code gives just the number. A
                        // customer without a landline leaves the field empty.
                        landLinePhoneField.set(
                            customer.landlinePhoneNumber
                                ?.let { it.areaCode.orEmpty() joinWithSpace it.number.orEmpty() }
                                .orEmpty()
                        )
                        mobilePhoneField.set(
                            customer.mobilePhoneNumber
                                ?.let { it.areaCode.orEmpty() joinWithSpace it.number.orEmpty() }
                                .orEmpty()
                        )
                        emailField.set(customer.emailAddress.orEmpty())
                    }
                }
            }
            NavigateUpAction -> {
                navController.navigateUp()
            }
            DismissErrorDialogAction -> {
                errorDialogState.value = null
            }
            ForceNavigateUpAction -> {
                reloadAndLeave()
            }
        }
        // Runs after the when, so it also applies to ErrorDialogEvent actions handled above, such
        // as the dialog's confirm event.
        if (action is ErrorDialogEvent) {
            savedAddress = null
        }
    }

    /** Submits the entered contact data with [address] while showing the progress state. */
    private fun submitWithProgress(address: ValidatedAddress, validate: Boolean) {
        // The task runs in viewModelScope and drives progressState while the request is built and
        // submitted.
        progressState.launchTask {
            // Submitting needs the loaded customer to work out the differences, so the task ends
            // quietly while it is missing.
            val customer = proposedAddressState.value ?: return@launchTask
            // Either call can throw InvalidPhoneNumberException, which ends the task before
            // anything is sent.
            val (landLineAreaCode, landLineLineNumber) = parsePhoneNumber(landLinePhoneField)
            val (mobileAreaCode, mobileLineNumber) = parsePhoneNumber(mobilePhoneField)
            submitAddress(
                contactData = ContactData(
                    street = address.street,
                    houseNumber = address.houseNumber,
                    zip = address.zip,
                    city = address.city,
                    addressValidated = address.validated,
                    landLineAreaCode = landLineAreaCode,
                    landLineLineNumber = landLineLineNumber,
                    mobileAreaCode = mobileAreaCode,
                    mobileLineNumber = mobileLineNumber,
                    emailAddress = emailField.valueState.value
                ),
                customer = customer,
                validate = validate
            )
        }.start(viewModelScope, false)
    }

    /** Reloads the customer's data and leaves the screen afterwards. */
    private fun reloadAndLeave() {
        // Navigates up only through onSuccess. If the refresh fails, the screen stays open.
        val task = progressState.launchTask { customerRepository.refresh() }
        task.onSuccess = { navController.navigateUp() }
        task.start(viewModelScope, false)
    }

    /**
     * Compares the contact data the user has provided with the raw [Customer2] fields.
     *
     * @return
     * A [ChangeContactDataRequest] representing all changes the user has made to their contact
     * data.
     */
    private fun buildContactDataRequest(
        contactData: ContactData,
        customer: Customer2,
    ): ChangeContactDataRequest {
        val providedAddress =
            ValidatedAddress(
                street = contactData.street,
                houseNumber = contactData.houseNumber,
                zip = contactData.zip,
                city = contactData.city,
                validated = contactData.addressValidated
            )
        // Takes its validated flag from contactData as well, so that flag alone can never make the
        // two addresses unequal. Only street, house number, zip and city decide whether the
        // address is sent.
        val customersAddress =
            ValidatedAddress(
                street = customer.postalAddress.street.orEmpty(),
                houseNumber = customer.postalAddress.houseNumber.orEmpty(),
                zip = customer.postalAddress.zip.orEmpty(),
                city = customer.postalAddress.city.orEmpty(),
                validated = contactData.addressValidated
            )
        val customersEmail = customer.emailAddress.orEmpty()
        // A missing number becomes an empty area code and number. This matches what
        // parsePhoneNumber returns for a blank field, so an empty field with no stored number is
        // not sent.
        val customersLandlineNumber =
            customer.landlinePhoneNumber?.let {
                PhoneNumberDto(areaCode = it.areaCode, number = it.number)
            }
                ?: PhoneNumberDto(areaCode = "", number = "")
        val providedMobileNumber =
            PhoneNumberDto(
                areaCode = contactData.mobileAreaCode,
                number = contactData.mobileLineNumber
            )
        val customersMobileNumber =
            customer.mobilePhoneNumber?.let {
                PhoneNumberDto(areaCode = it.areaCode, number = it.number)
            }
                ?: PhoneNumberDto(areaCode = "", number = "")
        val providedLandlineNumber =
            PhoneNumberDto(
                areaCode = contactData.landLineAreaCode,
                number = contactData.landLineLineNumber
            )
        // Each part is null when it equals the customer's value. For example, an unchanged email
        // and an edited mobile number give a request with only mobileNumber set.
        return ChangeContactDataRequest(
            address =
                if (providedAddress != customersAddress)
                    ValidatedAddressDto(
                        street = providedAddress.street,
                        houseNumber = providedAddress.houseNumber,
                        zip = providedAddress.zip,
                        city = providedAddress.city,
                        // addressValidated
                        validated = providedAddress.validated
                    )
                else null,
            landlineNumber = providedLandlineNumber.takeIf { it != customersLandlineNumber },
            mobileNumber = providedMobileNumber.takeIf { it != customersMobileNumber },
            emailAddress = contactData.emailAddress.takeIf { it != customersEmail },
            otpConfirmationCode = otpConfirmationCode
        )
    }

    /**
     * Submits the changes between [contactData] and [customer]. If [validate] is set and the address
     * has changed, the address is checked first; if the check doesn't confirm it, the address check
     * screen is opened with the original and the proposed addresses.
     */
    private suspend fun submitAddress(
        contactData: ContactData,
        customer: Customer2,
        validate: Boolean,
    ) {
        val changeContactDataRequest = buildContactDataRequest(contactData = contactData, customer = customer)
        // With nothing changed, the screen is left without calling the server.
        if (!changeContactDataRequest.containsChanges()) {
            navController.navigateUp()
        } else {
            // Addresses are only checked when the address changed and the caller asked for it;
            // phone or email changes alone are saved directly.
            if (changeContactDataRequest.address == null || !validate) {
                saveChanges(changeContactDataRequest)
            } else {
                val enteredAddress =
                    EnteredAddress(contactData.street,
                        contactData.houseNumber,
                        contactData.zip,
                        contactData.city)
                // A failing check does not block saving. The fallback pair has the entered address
                // as its first value, so the request is saved with the address still flagged as
                // unvalidated.
                val result = try {
                    addressCheckRepository.checkAddress(enteredAddress)
                } catch (e: Exception) {
                    AppLogger.w(e,
                        "Error checking entered address; allowing user to proceed, but leaving " +
                            "the address marked as unvalidated")
                    Pair(enteredAddress, emptyList())
                }
                // A non-null first value counts as a confirmed address. Otherwise the address
                // check screen gets the entered address and the proposed list.
                if (result.first != null) {
                    saveChanges(changeContactDataRequest)
                } else {
                    val arguments = Bundle()
                    arguments.putParcelable("argument_original_address", enteredAddress)
                    arguments.putParcelableArrayList("argument_proposed_addresses", ArrayList(result.second))
                    arguments.putParcelable("argument_tracking_view_event",
                        ViewAndEventTracking.ViewEvent(listOf("profil", "adressueberpruefung")))
                    // The top back-stack entry's lifecycle is moved to paused before the address
                    // check screen is pushed on top of it.
                    navController.backStack.lastOrNull()?.lifecycleRegistry
                        ?.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                    navController.navigate(
                        NavigationTarget(ContactDataViewModel::class, { AddressCheckFragment() }, arguments))
                }
            }
        }
    }

    private suspend fun saveChanges(changeContactDataRequest: ChangeContactDataRequest) {
        // Guards on its own, so an empty request navigates up instead of being sent.
        if (!changeContactDataRequest.containsChanges()) {
            navController.navigateUp()
            return
        }
        try {
            changeContactDataRepository.sendChanges(changeContactDataRequest)
            // These steps run only after sendChanges returned without throwing. Any exception they
            // throw is handled by the catch below, like a send failure.
            dialogProvider.show("PLAY_STORE_RATING")
            viewAndEventTracking.trackEvent(
                screen = "my_data_event_change_customer_data",
                type = EventType.Transaction,
                event = "kundendaten_aendern_erfolgreich")
            reloadAndLeave()
        } catch (e: Exception) {
            AppLogger.w(e, "Could not update contact data!")
            // Error code "585" puts the server's text onto the email field instead of opening a
            // dialog. When that response has no text, no error is shown at all.
            val standardErrorResponse: StandardErrorResponse? = e.toStandardErrorResponse()
            val errorText = standardErrorResponse?.errorText
            if (standardErrorResponse?.errorCode == "585") {
                if (errorText != null) {
                    formValidator.showError(errorText, emailField)
                }
            } else {
                // Without server text the message is the generic failure string; with text, the
                // text is inserted into the format string. Confirming fires
                // DismissErrorDialogAction, which sets this state back to null.
                errorDialogState.value =
                    ErrorDialog(titleResId = R.string.error_dialog_header,
                        message = if (errorText == null) resources.getString(R.string.change_contact_data_failed) else
                            resources.getString(R.string.change_contact_data_failed_400, errorText),
                        confirmTextResId = R.string.dialog_positive,
                        confirmEvent = DismissErrorDialogAction,
                        cancelTextResId = null,
                        cancelEvent = null)
            }
        }
    }

    /**
     * Parses the value of the given [field] using `libphonenumber` into its area code and number.
     *
     * @param field
     * The phone field whose value should be parsed. Will be included in thrown exceptions.
     *
     * @return The area code and the number, if successful.
     *
     * @throws InvalidPhoneNumberException
     * On any attempt to parse an invalid phone number.
     */
    private suspend fun parsePhoneNumber(field: PhoneField<String>): Pair<String, String> {
        val value = field.value
        return try {
            withContext(Dispatchers.IO) {
                // A blank field gives two empty strings and skips libphonenumber, which keeps
                // empty numbers comparable with customers who have none.
                if (value.isBlank()) {
                    Pair("", "")
                } else {
                    val phoneUtil = PhoneNumberUtil.getInstance()
                    // Parsed with "DE" as default region, so national forms like "030 1234567" are
                    // read without a country code.
                    val phoneNumber = phoneUtil.parse(value, "DE")
                    val nationalNumber = phoneUtil.getNationalSignificantNumber(phoneNumber)
                    val areaCodeLength = phoneUtil.getLengthOfNationalDestinationCode(phoneNumber)
                    // A number without a destination code can't be split into area code and
                    // number, so it is rejected.
                    if (areaCodeLength <= 0) {
                        throw InvalidPhoneNumberException(field)
                    }
                    // The leading "0" is added back to the area code. For a national number
                    // "301234567" with a code length of 2, this gives ("030", "1234567").
                    Pair("0" + nationalNumber.take(areaCodeLength), nationalNumber.drop(areaCodeLength))
                }
            }
        } catch (e: InvalidPhoneNumberException) {
            AppLogger.e(e, "Got an exception when trying to parse a phone number with phone util")
            throw e
        } catch (e: Exception) {
            // Any other parse failure is wrapped, so callers only ever see
            // InvalidPhoneNumberException carrying the field.
            AppLogger.e(e, "Got an exception when trying to parse a phone number with phone util")
            throw InvalidPhoneNumberException(field)
        }
    }

    /** Combines the value and the error of [field] into its state for the UI. */
    private fun fieldState(field: ValidatedField<String>, isContactField: Boolean) =
        combineStates(field.valueState, field.errorState) { value, error ->
            FieldState(value, error, isContactField)
        }

    /** Holds the current error dialog state to be shown in the UI. */
    @Parcelize
    data class ErrorDialog(
        @StringRes
        val titleResId: Int,
        val message: String,
        @StringRes
        val confirmTextResId: Int,
        val confirmEvent: DialogAction,
        @StringRes
        val cancelTextResId: Int? = null,
        val cancelEvent: DialogAction? = null,
    ) : Parcelable

    /**
     * Wrapper exception for any input phone numbers failing to parse using `libphonenumber`.
     *
     * @param field
     * The phone field whose value couldn't be parsed.
     */
    data class InvalidPhoneNumberException(
        val field: PhoneField<String>,
    ) : IllegalArgumentException("Invalid phone number made it through our syntax check and " +
        "couldn't be parsed by libphonenumber")

    // ZERO_VALUE is the starting progress value. joinWithSpace trims both parts and the joined
    // result: " 030 " and "123" give "030 123", and "" with "123" gives "123".
    companion object {

        /** Evaluates to `0`. */
        const val ZERO_VALUE = 0

        /** Join two strings using a space as a separator. */
        private infix fun String.joinWithSpace(other: String) =
            listOf(this, other).joinToString(" ") { it.trim() }.trim()
    }
}
