/*
 * Drives a screen for editing a customer's postal address, landline, mobile number and email. Each
 * input keeps its text in the SavedStateHandle and has its own rules, and the Validator checks all
 * seven inputs together. UI events reach onEvent. On save, the inputs are trimmed and validated,
 * the phone numbers are split with libphonenumber, and buildRequest keeps only the fields that
 * differ from the loaded customer. A changed address can first be checked and may lead to an
 * address-check destination. The update is then sent and the customer is reloaded before the
 * screen is left. The loading counter, the saved error dialog and addressSelection are shared by
 * all of these paths, and saving waits until customerValueFlow holds a customer.
 */
package de.talvovio.meincongstar.features.contactdata

import android.content.res.Resources
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import com.google.i18n.phonenumbers.PhoneNumberUtil
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.contracts.ContractSummariesRepository
import de.talvovio.meincongstar.core.models.customer.CustomerRepository
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import obfuscated.NotificationHandler
import de.talvovio.meincongstar.core.util.DerivedStateFlow
import de.talvovio.meincongstar.core.util.MutableDelegateStateFlow
import de.talvovio.meincongstar.core.util.collectIn
import de.talvovio.meincongstar.core.util.combineEightStates
import de.talvovio.meincongstar.core.util.combineSevenStates
import de.talvovio.meincongstar.core.util.combineThreeStates
import de.talvovio.meincongstar.core.util.combineTwoStates
import de.talvovio.meincongstar.core.util.loadingTask
import de.talvovio.meincongstar.core.util.mapState
import de.talvovio.meincongstar.features.contactdata.addresscheck.AddressCheckRepository
import de.talvovio.meincongstar.features.contactdata.addresscheck.data.ValidatedAddressDto
import de.talvovio.meincongstar.features.contactdata.data.ChangeContactDataRequest
import de.talvovio.meincongstar.features.contactdata.data.PhoneNumberDto
import de.talvovio.validation.Validations
import de.talvovio.validation.Validator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize
import obfuscated.AddressChangeEvent
import obfuscated.AddressCheckDestination
import obfuscated.AddressSelection
import obfuscated.AddressStateCombiner
import obfuscated.AppDispatchers
import obfuscated.ArrayUtils
import obfuscated.AtLeastOneFilledRule
import androidx.lifecycle.ViewModel
import obfuscated.ChangeContactDataRepository
import obfuscated.CollectionUtils
import obfuscated.ContactFormValues
import obfuscated.CustomerObserver
import obfuscated.CustomerValue
import obfuscated.DialogProvider
import obfuscated.DialogStateCombiner
import obfuscated.EnteredAddress
import obfuscated.ErrorResponses
import obfuscated.ExternalActions
import obfuscated.FieldStateCombiner
import obfuscated.HotlineContractCombiner
import obfuscated.HotlineInfoMapper
import javax.inject.Inject
import obfuscated.LandLineChecks
import obfuscated.ListUtils
import obfuscated.Logger2
import obfuscated.MobileChecks
import obfuscated.NavigationRequest
import obfuscated.NotEmptyRule
import obfuscated.PhoneNumberChecks
import obfuscated.PredicateRule
import obfuscated.RegexRule
import obfuscated.ServiceHotlineInfoRepository
import obfuscated.StateFlows
import obfuscated.StringUtils
import obfuscated.UiStateCombiner
import obfuscated.ValidatedInput
import obfuscated.ValidatedInputs
import obfuscated.ValidatedValue
import obfuscated.ValueMappers
import obfuscated.ViewModelScopes

/**
 * View model for the change contact data screen.
 *
 * Each input field has its own validations (see [ValidatedInput]); for example, the ZIP code
 * field only accepts a 5-digit string. The aggregate [Validator] must pass before the data is
 * saved.
 */
class ChangeContactDataViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val resources: Resources,
    private val customerRepository: CustomerRepository,
    private val changeContactDataRepository: ChangeContactDataRepository,
    private val addressCheckRepository: AddressCheckRepository,
    private val viewAndEventTracking: Tracking,
    private val dialogProvider: DialogProvider,
    private val navController: NavController,
    private val notificationHandler: NotificationHandler,
    contractsRepo: ContractSummariesRepository,
    serviceHotlineInfoRepository: ServiceHotlineInfoRepository,
) : ViewModel() {

    /**
     * Address picked outside this class, for example on the address-check destination; null means
     * none. The SaveClicked branch of onEvent reads it to save that address without a further
     * check, and any AddressChangeEvent clears it so that later edits win.
     */
    var addressSelection: AddressSelection? = null

    val streetInput = ValidatedInputs.of(
        StateFlows.savedStateFlow(savedStateHandle, ARG_STREET, ""),
        Validations.requiredRule(NotEmptyRule(), R.string.change_contact_data_invalid_street, null)
    )

    val houseNumberInput = ValidatedInputs.of(
        StateFlows.savedStateFlow(savedStateHandle, ARG_HOUSE_NUMBER, ""),
        Validations.requiredRule(NotEmptyRule(), R.string.change_contact_data_invalid_house_number, null)
    )

    /**
     * Unlike street, house number and city, this uses rule rather than requiredRule; "12345"
     * satisfies the pattern, "1234" does not.
     */
    val zipCodeInput = ValidatedInputs.of(
        StateFlows.savedStateFlow(savedStateHandle, ARG_ZIP_CODE, ""),
        Validations.rule(RegexRule("\\d{5}"), R.string.change_contact_data_invalid_zip, null)
    )

    val cityInput = ValidatedInputs.of(
        StateFlows.savedStateFlow(savedStateHandle, ARG_CITY, ""),
        Validations.requiredRule(NotEmptyRule(), R.string.change_contact_data_invalid_city, null)
    )

    val landLineNumberInput: ValidatedInput<String>

    val mobileNumberInput: ValidatedInput<String>

    val emailInput: ValidatedInput<String>

    /**
     * Resolved once here and used when a phone number passes the field rules but libphonenumber
     * still cannot split it.
     */
    private val landLineErrorText: String
    private val mobileErrorText: String

    /**
     * Starts as null until the customer flow collected at the end of init delivers a value; saving
     * suspends on it, and BackClicked skips the unsaved-changes check while it is null.
     */
    val customerValueFlow: MutableStateFlow<CustomerValue?>
    /**
     * Shared by both loading tasks in this class and combined with the loading message into the
     * dialog state.
     */
    private val loadingCounter: MutableStateFlow<Int>

    /**
     * Kept in the SavedStateHandle under "errorDialog", so a shown dialog is restored with the
     * saved state; null means no dialog, and DismissDialog resets it to null.
     */
    private val errorDialogState: MutableDelegateStateFlow<ErrorDialog?>

    val validator: Validator

    val uiState: DerivedStateFlow<*>

    /**
     * Read once from the saved state and put into every ChangeContactDataRequest unchanged, null
     * included.
     */
    val otpConfirmationCode: String?

    init {
        // Both phone inputs share this rule, which requires at least one of them to be filled.
        val oneNumberRule = AtLeastOneFilledRule()
        // The shared oneNumberRule comes first, so an empty landline with an empty mobile field
        // reports the must-provide-one-number message on both inputs.
        landLineNumberInput = ValidatedInputs.of(
            StateFlows.savedStateFlow(savedStateHandle, ARG_LAND_LINE_NUMBER, ""),
            Validations.rule(oneNumberRule, R.string.change_contact_data_must_provide_one_number, null),
            Validations.rule(
                PredicateRule(PhoneNumberChecks(3)),
                R.string.change_contact_data_area_code_must_start_with_0,
                null
            ),
            Validations.rule(
                PredicateRule(LandLineChecks(12)),
                R.string.change_contact_data_landline_phone_number_invalid,
                null
            )
        )

        mobileNumberInput = ValidatedInputs.of(
            StateFlows.savedStateFlow(savedStateHandle, ARG_MOBILE_NUMBER, ""),
            Validations.rule(oneNumberRule, R.string.change_contact_data_must_provide_one_number, null),
            Validations.rule(
                PredicateRule(MobileChecks(7)),
                R.string.change_contact_data_area_code_must_start_with_0,
                null
            ),
            Validations.rule(
                PredicateRule(PhoneNumberChecks(4)),
                R.string.change_contact_data_mobile_phone_number_invalid,
                null
            )
        )

        emailInput = ValidatedInputs.of(
            StateFlows.savedStateFlow(savedStateHandle, ARG_EMAIL, ""),
            Validations.rule(RegexRule("^\\S+@\\S+\\.\\S{2,}+$"), R.string.change_contact_data_invalid_email, null)
        )

        landLineErrorText =
            resources.getString(R.string.change_contact_data_landline_phone_number_invalid)
        mobileErrorText =
            resources.getString(R.string.change_contact_data_mobile_phone_number_invalid)

        // Customer state for the UI is derived from this flow, so it updates whenever the
        // collected customer changes.
        customerValueFlow = StateFlows.mutableStateFlow<CustomerValue?>(null)
        val customerState = mapState(customerValueFlow, ValueMappers(13))
        loadingCounter = StateFlows.mutableStateFlow(0)
        val loadingMessage =
            StateFlows.mutableStateFlow(resources.getString(R.string.change_contact_data_progress_dialog_message))

        // The dialog state merges the loading count, the progress message and the pending error
        // dialog into one value for uiState.
        errorDialogState = StateFlows.savedStateFlow<ErrorDialog?>(savedStateHandle, "errorDialog", null)
        val dialogState = combineThreeStates(loadingCounter, loadingMessage, errorDialogState, DialogStateCombiner(0))

        // All seven inputs are registered, so a single validate call covers the address, both
        // phones and the email.
        validator = Validator(resources, this).also {
            it.addInputs(
                streetInput,
                houseNumberInput,
                zipCodeInput,
                cityInput,
                landLineNumberInput,
                mobileNumberInput,
                emailInput
            )
        }

        // The address block uses validatedFlow without skipIfEmpty and also passes each address
        // field's dirtyUIReady flag to the combiner.
        val addressState =
            combineEightStates(
                validatedFlow(streetInput),
                validatedFlow(houseNumberInput),
                validatedFlow(zipCodeInput),
                validatedFlow(cityInput),
                streetInput.dirtyUIReady,
                houseNumberInput.dirtyUIReady,
                zipCodeInput.dirtyUIReady,
                cityInput.dirtyUIReady,
                AddressStateCombiner()
            )

        // Single state for the screen: dialogs, customer, hotline info joined with the contracts,
        // the address block, and the two phone and email fields, which are passed with skipIfEmpty
        // set.
        uiState =
            combineSevenStates(
                dialogState,
                customerState,
                combineTwoStates(
                    mapState(
                        serviceHotlineInfoRepository.preferences.stringFlow("serviceHotlineInfos", ""),
                        HotlineInfoMapper(15)
                    ),
                    contractsRepo.contractsFlow(),
                    HotlineContractCombiner(2)
                ),
                addressState,
                validatedFlow(landLineNumberInput, skipIfEmpty = true),
                validatedFlow(mobileNumberInput, skipIfEmpty = true),
                validatedFlow(emailInput, skipIfEmpty = true),
                UiStateCombiner()
            )

        otpConfirmationCode = savedStateHandle.get<String>(ARG_OTP_CONFIRMATION_CODE)

        // The rule is created before the inputs exist, so its field list can only be filled here,
        // after both phone inputs are assigned.
        CollectionUtils.addAll(
            oneNumberRule.fields,
            arrayOf<ValidatedValue<String>>(landLineNumberInput, mobileNumberInput)
        )
        // Placed last so every property is assigned before the first customer emission reaches the
        // observer, which is given this view model.
        collectIn(customerRepository.customerFlow(), ViewModelScopes.scopeOf(this), CustomerObserver(3, this))
    }

    /**
     * Pairs an input's current text with its dirtyUIReady flag and lets FieldStateCombiner build
     * the field's state; skipIfEmpty is passed through unchanged.
     */
    private fun validatedFlow(
        input: ValidatedInput<String>,
        skipIfEmpty: Boolean = false
    ) = run {
        val transform = FieldStateCombiner(input, skipIfEmpty)
        combineTwoStates(
            input.textFlow,
            input.dirtyUIReady,
            transform
        )
    }

    /**
     * Called with form values that are already parsed. It returns after navigating up when nothing
     * changed, saves directly when the address is unchanged or no check is wanted, and otherwise
     * asks the address check repository first.
     */
    suspend fun checkAddressAndSaveContactData(
        formValues: ContactFormValues,
        customerValue: CustomerValue,
        checkAddress: Boolean
    ) {
        // The request holds null for every unchanged field, so containsChanges decides whether any
        // server call is needed.
        val saveData = buildRequest(formValues, customerValue)
        if (!saveData.containsChanges()) {
            // Nothing has changed; just leave the screen.
            navController.navigateUp()
            return
        }

        // Only check the address if it is being updated and a check was requested.
        if (saveData.address == null || !checkAddress) {
            saveContactData(saveData)
            return
        }

        val originalAddress = EnteredAddress(
            formValues.street,
            formValues.houseNumber,
            formValues.zipCode,
            formValues.city
        )
        // The result is destructured into a possibly null matched address and a list of proposals.
        val (matchedAddress, proposedAddresses) = try {
            addressCheckRepository.checkAddress(originalAddress)
        } catch (exception: Exception) {
            Logger2.warn(
                exception,
                "Error checking entered address; allowing user to proceed, but " +
                    "leaving the address marked as unvalidated"
            )
            // On failure the entered address itself counts as the match, so the code below saves
            // without showing the proposal screen; isAddressValidated keeps the value from
            // formValues.
            Pair(originalAddress, emptyList())
        }

        if (matchedAddress != null) {
            // A matching address is known; proceed with the data update without additional
            // user interaction.
            saveContactData(saveData)
            return
        }

        // Otherwise the user needs to choose how to proceed.
        val arguments = Bundle()
        // The original and proposed addresses are passed to the address-check destination, whose
        // choice can come back through addressSelection.
        arguments.putParcelable("argument_original_address", originalAddress)
        // Copied into an ArrayList because Bundle.putParcelableArrayList accepts only that type.
        arguments.putParcelableArrayList("argument_proposed_addresses", ArrayList(proposedAddresses))
        arguments.putParcelable(
            "argument_tracking_view_event",
            Tracking.ViewEvent(ListUtils.listOfValues("profil", "adressueberpruefung"))
        )
        // Sends ON_PAUSE to the topmost back stack entry, if there is one, before the
        // address-check destination is pushed.
        navController.currentBackStack().lastOrNull()?.lifecycleRegistry()?.handleEvent(Lifecycle.Event.ON_PAUSE)
        navController.navigate(
            NavigationRequest(ChangeContactDataViewModel::class, AddressCheckDestination(), arguments)
        )
    }

    /**
     * Compares entered values with the loaded customer field by field and sets each request field
     * only when it differs.
     */
    private fun buildRequest(formValues: ContactFormValues, customerValue: CustomerValue): ChangeContactDataRequest {
        val customerAddress = customerValue.address
        // Missing stored values become "", and both sides take isAddressValidated from the form,
        // so only the four address texts decide whether the address changed.
        val storedAddress =
            AddressSelection(
                customerAddress.street ?: "",
                customerAddress.houseNumber ?: "",
                customerAddress.zipCode ?: "",
                customerAddress.city ?: "",
                formValues.isAddressValidated
            )
        val enteredAddress =
            AddressSelection(
                formValues.street,
                formValues.houseNumber,
                formValues.zipCode,
                formValues.city,
                formValues.isAddressValidated
            )
        // A missing stored email equals an empty form value, so clearing an absent email is not a
        // change.
        val storedEmail = customerValue.email ?: ""
        val storedLandLine = customerValue.landLineNumber
        // A missing stored number becomes ("", ""), which is exactly what parseAreaCodeAndNumber
        // returns for a blank field, so an empty field never counts as a change against no number.
        val storedLandLineDto = if (storedLandLine == null) {
            PhoneNumberDto("", "")
        } else {
            PhoneNumberDto(storedLandLine.areaCode, storedLandLine.lineNumber)
        }
        val enteredLandLineDto = PhoneNumberDto(formValues.landLineAreaCode, formValues.landLineLineNumber)
        val storedMobile = customerValue.mobileNumber
        val storedMobileDto = if (storedMobile == null) {
            PhoneNumberDto("", "")
        } else {
            PhoneNumberDto(storedMobile.areaCode, storedMobile.lineNumber)
        }
        val enteredMobileDto = PhoneNumberDto(formValues.mobileAreaCode, formValues.mobileLineNumber)

        return ChangeContactDataRequest(
            if (enteredAddress != storedAddress) {
                // Street, house number, ZIP code and/or city have been modified; set the
                // `address` field.
                ValidatedAddressDto(
                    formValues.street,
                    formValues.houseNumber,
                    formValues.zipCode,
                    formValues.city,
                    formValues.isAddressValidated
                )
            } else {
                null
            },
            if (enteredLandLineDto != storedLandLineDto) enteredLandLineDto else null,
            if (enteredMobileDto != storedMobileDto) enteredMobileDto else null,
            if (formValues.emailAddress != storedEmail) {
                // Email address has been modified; set the `email` field.
                formValues.emailAddress
            } else {
                null
            },
            otpConfirmationCode
        )
    }

    /**
     * Routes every UI event. Field events only forward the text to the input, while save, back and
     * dialog events start the flows further down.
     */
    fun onEvent(event: Event) {
        when (event) {
            is Event.StreetChanged -> {
                streetInput.onValueChange(event.value)
            }

            is Event.HouseNumberChanged -> {
                houseNumberInput.onValueChange(event.value)
            }

            is Event.ZipCodeChanged -> {
                zipCodeInput.onValueChange(event.value)
            }

            is Event.CityChanged -> {
                cityInput.onValueChange(event.value)
            }

            is Event.LandLineNumberChanged -> {
                landLineNumberInput.onValueChange(event.value)
            }

            is Event.MobileNumberChanged -> {
                mobileNumberInput.onValueChange(event.value)
            }

            is Event.EmailChanged -> {
                emailInput.onValueChange(event.value)
            }

            // Each input is rewritten with its trimmed text before validation, so the rules and
            // the values that get saved both see text such as "Main St " as "Main St".
            Event.SaveClicked -> {
                streetInput.onValueChange(StringUtils.trim(streetInput.textFlow.value).toString())
                houseNumberInput.onValueChange(StringUtils.trim(houseNumberInput.textFlow.value).toString())
                zipCodeInput.onValueChange(StringUtils.trim(zipCodeInput.textFlow.value).toString())
                cityInput.onValueChange(StringUtils.trim(cityInput.textFlow.value).toString())
                landLineNumberInput.onValueChange(StringUtils.trim(landLineNumberInput.textFlow.value).toString())
                mobileNumberInput.onValueChange(StringUtils.trim(mobileNumberInput.textFlow.value).toString())
                emailInput.onValueChange(StringUtils.trim(emailInput.textFlow.value).toString())

                // Nothing is saved when any registered rule fails, and the inputs then show their
                // own errors.
                if (validator.validate()) {
                    val selectedAddress = addressSelection
                    // Without a chosen address the typed one is sent unvalidated and checked
                    // first; a chosen address is saved as given, without a second check.
                    if (selectedAddress == null) {
                        val currentUserInput =
                            AddressSelection(
                                streetInput.textFlow.value,
                                houseNumberInput.textFlow.value,
                                zipCodeInput.textFlow.value,
                                cityInput.textFlow.value,
                                false
                            )
                        saveContactDataWithAddress(currentUserInput, true)
                    } else {
                        saveContactDataWithAddress(selectedAddress, false)
                    }
                }
            }

            is Event.ExternalAction -> {
                ExternalActions.perform(event.source, event.target, null)
            }

            Event.BackClicked -> {
                // With no customer loaded there is nothing to compare against, so the screen is
                // left without the unsaved-changes check.
                val customerValue = customerValueFlow.value
                if (customerValue == null) {
                    // Customer data not yet fetched/filled; use default navigate-back logic
                    navController.navigateUp()
                } else {
                    navigateUpOrWarnUser(customerValue)
                }
            }

            Event.LeaveConfirmed -> {
                navController.navigateUp()
            }

            Event.DismissDialog -> {
                errorDialogState.update(null)
            }

            Event.RetryFetch -> {
                fetchUpdatedCustomerFromServer()
            }
        }
        // Runs after the when, so an address edit of any kind drops an address chosen earlier and
        // the next save checks the typed text again.
        if (event is AddressChangeEvent) {
            addressSelection = null
        }
    }

    /** Splits a phone number into the area code (with leading 0) and the line number. */
    private suspend fun parseAreaCodeAndNumber(validatedField: ValidatedValue<String>): Pair<String, String> {
        // Returns a pair of area code with leading zero and line number, or throws
        // InvalidPhoneNumberException naming the given field.
        val value = validatedField.value
        return try {
            withContext(AppDispatchers.background) {
                val phoneNumberUtil = PhoneNumberUtil.getInstance()
                // A blank field yields ("", ""), which matches the empty DTO that buildRequest
                // builds for a missing stored number.
                if (StringUtils.isBlank(value)) {
                    return@withContext Pair("", "")
                }
                // Whitespace runs and a slash both separate parts, so "030 1234567" and
                // "030/1234567" both give ["030", "1234567"].
                val split = Regex("\\s+|/").split(value)
                // Exactly two parts with a leading zero are used as typed; "030 123 4567" has
                // three parts and goes through libphonenumber instead.
                if (split.size == 2 && split[0].startsWith("0") && !StringUtils.isBlank(split[1])) {
                    return@withContext Pair(split[0], split[1])
                }
                // Parsed with Germany as the default region, so "+49 30 1234567" and "0301234567"
                // both give the national number "301234567", area code "30", and the result
                // ("030", "1234567").
                val phoneNumber = phoneNumberUtil.parse(value, "DE")
                val nationalSignificantNumber = phoneNumberUtil.getNationalSignificantNumber(phoneNumber)
                val areaCodeLength = phoneNumberUtil.getLengthOfNationalDestinationCode(phoneNumber)
                // A length of zero means libphonenumber found no area code, which is treated as
                // invalid.
                if (areaCodeLength <= 0) {
                    throw InvalidPhoneNumberException(validatedField)
                }
                val areaCode = nationalSignificantNumber.substring(0, areaCodeLength)
                val lineNumber = nationalSignificantNumber.substring(areaCodeLength)
                Pair("0$areaCode", lineNumber)
            }
        } catch (exception: InvalidPhoneNumberException) {
            Logger2.error(
                exception,
                "Got an exception when trying to parse a phone number with phone util"
            )
            // The exception is rethrown as it is, so the field it names stays the one that failed.
            throw exception
        } catch (exception: Exception) {
            Logger2.error(
                exception,
                "Got an exception when trying to parse a phone number with phone util"
            )
            // Any other failure, such as a parse error, is wrapped so callers only need to catch
            // InvalidPhoneNumberException.
            throw InvalidPhoneNumberException(validatedField)
        }
    }

    /**
     * Carries the input that failed so callers can attach the error text to that exact field.
     */
    data class InvalidPhoneNumberException(val field: ValidatedValue<String>) :
        IllegalArgumentException(
            "Invalid phone number made it through our syntax check and couldn't be " +
                "parsed by libphonenumber"
        )

    /**
     * Public entry point for a request that is already built. On success it requests a rating
     * dialog, tracks the change and reloads the customer, and the reload is what leaves the
     * screen.
     */
    suspend fun saveContactData(data: ChangeContactDataRequest) {
        /**
         * Repeated here because callers can reach this method without going through
         * checkAddressAndSaveContactData.
         */
        if (!data.containsChanges()) {
            // Nothing has changed; just leave the screen.
            navController.navigateUp()
            return
        }
        try {
            changeContactDataRepository.updateContactData(data)
            dialogProvider.requestDialog("PLAY_STORE_RATING")
            viewAndEventTracking.trackEvent(
                "my_data_event_change_customer_data",
                TrackingEventType.Transaction,
                "kundendaten_aendern_erfolgreich"
            )

            fetchUpdatedCustomerFromServer()
        } catch (exception: Exception) {
            Logger2.warn(exception, "Could not update contact data!")
            // The error text and code come from the parsed error response, and either can be
            // missing.
            val response = ErrorResponses.fromException(exception)
            val error = response?.errorText
            // This error code is shown inline on the email field instead of a dialog; when the
            // same code comes without text, no message is shown at all.
            if (response?.errorCode == "585") {
                if (error != null) {
                    validator.setServerError(error, emailInput)
                }
            } else {
                // With server text the dialog uses the formatted variant, for example the
                // failed-400 string filled with that text, otherwise the generic failure message.
                val messageText =
                    if (error == null) {
                        resources.getString(R.string.change_contact_data_failed)
                    } else {
                        resources.getString(R.string.change_contact_data_failed_400, error)
                    }

                val errorDialog = ErrorDialog(
                    titleResId = R.string.error_dialog_header,
                    message = messageText,
                    confirmTextResId = R.string.dialog_positive,
                    confirmEvent = Event.DismissDialog
                )
                errorDialogState.update(errorDialog)
            }
        }
    }

    /**
     * Runs the save as a task tied to loadingCounter in the view model scope. A phone number that
     * cannot be split is reported on its field instead of being sent.
     */
    private fun saveContactDataWithAddress(
        validatedAddress: AddressSelection,
        checkAddress: Boolean
    ) {
        loadingTask(loadingCounter) {
            try {
                // Suspends until a customer has been loaded, so a save started early waits instead
                // of comparing against nothing.
                val customerValue = customerValueFlow.filterNotNull().first()
                val formValues = createContactData(validatedAddress)
                checkAddressAndSaveContactData(formValues, customerValue, checkAddress)
            } catch (exception: InvalidPhoneNumberException) {
                // The field is matched to the input to pick the text: the landline message for the
                // landline input, the mobile message for anything else.
                val errorText =
                    if (exception.field == landLineNumberInput) {
                        landLineErrorText
                    } else {
                        mobileErrorText
                    }
                setServerSideErrorOnMainThread(errorText, exception.field)
            }
        }.start(ViewModelScopes.scopeOf(this), false)
    }

    /**
     * Switches to the main dispatcher before updating the validator, because the catch in
     * saveContactDataWithAddress can run on the background dispatcher.
     */
    private suspend fun setServerSideErrorOnMainThread(message: String, validatedField: ValidatedValue<String>) {
        withContext(AppDispatchers.main) {
            validator.setServerError(message, validatedField)
        }
    }

    /**
     * Builds the form values on the background dispatcher from the given address and the current
     * phone and email texts.
     */
    private suspend fun createContactData(validatedAddress: AddressSelection): ContactFormValues =
        withContext(AppDispatchers.background) {
            // The landline is parsed first, so when both numbers are invalid the exception and its
            // error name the landline.
            val landLineNumber = parseAreaCodeAndNumber(landLineNumberInput)
            val mobileNumber = parseAreaCodeAndNumber(mobileNumberInput)
            val email = emailInput.textFlow.value

            ContactFormValues(
                validatedAddress.street,
                validatedAddress.houseNumber,
                validatedAddress.zipCode,
                validatedAddress.city,
                validatedAddress.isValidated,
                landLineNumber.first,
                landLineNumber.second,
                mobileNumber.first,
                mobileNumber.second,
                email
            )
        }

    /**
     * Leaves at once when nothing differs from the loaded customer; otherwise it shows a dialog
     * where continue only closes the dialog and cancel leaves the screen.
     */
    private fun navigateUpOrWarnUser(customerValue: CustomerValue) {
        ViewModelScopes.scopeOf(this).launch {
            // The flag is false here, but buildRequest gives the stored address the same flag, so
            // it has no effect on the comparison.
            val currentUserInput = AddressSelection(
                streetInput.textFlow.value,
                houseNumberInput.textFlow.value,
                zipCodeInput.textFlow.value,
                cityInput.textFlow.value,
                false
            )
            val mayHaveChangedData = try {
                val formValues = createContactData(currentUserInput)
                buildRequest(formValues, customerValue).containsChanges()
            } catch (exception: InvalidPhoneNumberException) {
                Logger2.warn(exception, "Could not parse the phone number with libphonenumber")
                // A number that cannot be parsed is treated as a possible change, so the user is
                // warned rather than losing input.
                true
            }

            if (mayHaveChangedData) {
                errorDialogState.update(
                    ErrorDialog(
                        titleResId = R.string.change_contact_data_warn_losing_changes_title,
                        message = resources.getString(R.string.change_contact_data_warn_losing_changes_message),
                        confirmTextResId = R.string.change_contact_data_warn_losing_changes_continue,
                        confirmEvent = Event.DismissDialog,
                        cancelTextResId = R.string.change_contact_data_warn_losing_changes_cancel,
                        cancelEvent = Event.LeaveConfirmed,
                    )
                )
            } else {
                navController.navigateUp()
            }
        }
    }

    /**
     * Forces a fresh customer load, then leaves the screen and shows the success message. On
     * failure it shows a dialog that can leave the screen or retry this same method through
     * RetryFetch.
     */
    private fun fetchUpdatedCustomerFromServer() {
        val task = loadingTask(loadingCounter) {
            // Setting forceReload before refresh makes the reload bypass the cached customer.
            customerRepository.cache.forceReload.value = true
            customerRepository.refresh(StateFlows.refreshOptions(0))

            // Taken before navigateUp, because afterwards the last back stack entry is no longer
            // this screen; the success message is anchored to this id.
            val anchorId = StateFlows.lastEntryOrNull(navController.currentBackStack())?.id

            navController.navigateUp()
            notificationHandler.showMessage(R.string.change_contact_data_success, anchorId)
        }
        // The contact data was already sent when this runs from saveContactData, so leaving keeps
        // the change and retry only repeats the reload.
        task.onError = { throwable: Throwable ->
            Logger2.info(throwable, "Could not update customer data!")
            val messageText =
                resources.getString(R.string.change_contact_data_customer_call_failed)

            val errorDialog =
                ErrorDialog(
                    titleResId = R.string.error_dialog_header,
                    message = messageText,
                    confirmTextResId = R.string.dialog_positive,
                    confirmEvent = Event.LeaveConfirmed,
                    cancelTextResId = R.string.dialog_retry,
                    cancelEvent = Event.RetryFetch
                )
            errorDialogState.update(errorDialog)
        }
        task.start(ViewModelScopes.scopeOf(this), false)
    }

    /**
     * Must be Parcelable because it is stored in the SavedStateHandle. The confirm event is
     * required and the cancel text and event are optional, so dialogs can have one or two buttons.
     */
    @Parcelize
    data class ErrorDialog(
        val titleResId: Int,
        val message: String,
        val confirmTextResId: Int,
        val confirmEvent: Event.DialogEvent,
        val cancelTextResId: Int? = null,
        val cancelEvent: Event.DialogEvent? = null
    ) : Parcelable

    /**
     * Keys for the SavedStateHandle entries; each input restores its text from its key, and the
     * OTP key is only read.
     */
    companion object {
        private const val ARG_STREET = "street"
        private const val ARG_HOUSE_NUMBER = "house number"
        private const val ARG_ZIP_CODE = "zip code"
        private const val ARG_CITY = "city"
        private const val ARG_LAND_LINE_NUMBER = "land line number"
        private const val ARG_MOBILE_NUMBER = "mobile number"
        private const val ARG_EMAIL = "email"
        private const val ARG_OTP_CONFIRMATION_CODE = "argument otp confirmation code"

        /**
         * Drops null values, joins the rest with a single space after applying the mapper to each
         * one, and trims the result.
         */
        fun joinWithSpace(first: String?, second: String?): String {
            return StringUtils.trim(
                ArrayUtils.nonNullItems(arrayOf(first, second)).joinToString(" ", transform = ValueMappers(12))
            ).toString()
        }
    }
}
