/*
 * Runs a form for editing a customer's postal address, landline and mobile numbers and e-mail
 * address. fetchData loads the customer, fills the validated fields and keeps the customer as the
 * baseline. writeContactData validates the form and passes ContactData to updateContactData, which
 * sends only the parts that differ from that baseline. A changed address is first checked by
 * addressCheckModel, and without an exact match the screen is asked to pick a proposal, which
 * comes back through selectAddress. The screen watches navigation, dialogState and loading, and
 * updates do nothing until fetchData has stored a customer.
 */
package de.talvovio.meincongstar.features.changecontactdata

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.main.mars.MailVerificationState
import de.talvovio.meincongstar.core.models.customer.CustomerRepository
import de.talvovio.meincongstar.core.network.MarsError
import de.talvovio.meincongstar.features.addresscheck.mars.AddressProposal
import de.talvovio.meincongstar.features.addresscheck.mars.ValidatedAddress
import de.talvovio.meincongstar.features.changecontactdata.mars.ChangeContactDataRequest
import de.talvovio.meincongstar.features.changecontactdata.mars.PhoneNumber
import de.talvovio.meincongstar.shared.network.buildHeader
import kotlinx.coroutines.launch
import retrofit2.HttpException
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.core.util.createActionWithProgress as actionWithProgress
import de.talvovio.meincongstar.core.util.derivedStateFlow
import de.talvovio.meincongstar.core.util.mutableDelegateStateFlow
import de.talvovio.meincongstar.features.addresscheck.AddressCheckModel
import de.talvovio.validation.Rules
import de.talvovio.validation.Validator
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import androidx.lifecycle.asLiveData
import de.talvovio.meincongstar.features.addresscheck.AddressToCheck
import de.talvovio.meincongstar.features.changecontactdata.ChangeContactDataModel
import obfuscated.Customer
import obfuscated.DialogProvider
import obfuscated.Logger
import obfuscated.NotEmptyRule
import obfuscated.PairRule
import obfuscated.RegexRule
import de.talvovio.validation.StateFlowField
import de.talvovio.validation.ValidatedFieldFactory
import obfuscated.WhitespaceRuleImpl
import obfuscated.digitsRule
import obfuscated.parseStandardError

/**
 * ViewModel for changing the contact data. Holds the data in form fields
 * that were fetched from the customer data.
 */
class ChangeContactDataViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val resources: Resources,
    private val customerRepository: CustomerRepository,
    private val changeContactDataModel: ChangeContactDataModel,
    private val addressCheckModel: AddressCheckModel,
    private val viewAndEventTracking: Tracking,
    private val dialogProvider: DialogProvider,
) : ViewModel() {
   /**
    * One-shot navigation requests written to navigation, with Idle as the start value. NavigateUp
    * carries 0 when nothing was sent because nothing changed, and -1 after a successful save and
    * refetch.
    */
   sealed class UiEvent {
      object Idle : UiEvent()
      data class NavigateUp(val result: Int) : UiEvent()
      /**
       * Emitted when the address check finds no exact match; the address the user picks is
       * expected back through selectAddress.
       */
      data class SelectAddress(
         val originalAddressToCheck: AddressToCheck,
         val addressProposals: List<AddressProposal>
      ) : UiEvent()
   }

   /**
    * As a StateFlow it keeps the last event, and nothing in this class sets it back to Idle.
    */
   val navigation = MutableStateFlow<UiEvent>(UiEvent.Idle)

   /**
    * ShowGenericError covers failed customer fetches; ShowErrorPopUp covers a failed save and
    * carries the backend message, or null when there is none.
    */
   sealed class DialogEvent {
      object None : DialogEvent()
      object ShowGenericError : DialogEvent()
      data class ShowErrorPopUp(val message: String?) : DialogEvent()
   }

   val dialogState = MutableStateFlow<DialogEvent>(DialogEvent.None)

   /**
    * Each field's text comes from savedStateHandle.mutableDelegateStateFlow under its own key with
    * an empty default, so every field needs a distinct key.
    */
   val street = ValidatedFieldFactory.create(
      savedStateHandle.mutableDelegateStateFlow("street", ""),
      Rules.create(
         NotEmptyRule(),
         R.string.change_contact_data_invalid_street
      )
   )

   val houseNumber = ValidatedFieldFactory.create(
      savedStateHandle.mutableDelegateStateFlow("house number", ""),
      Rules.create(
         NotEmptyRule(),
         R.string.change_contact_data_invalid_house_number
      )
   )
   /**
    * The zip is checked against a five-digit pattern, so "1234" or "12a45" is rejected.
    */
   val zip = ValidatedFieldFactory.create(
      savedStateHandle.mutableDelegateStateFlow("zip code", ""),
      Rules.withError(
         RegexRule("\\d{5}"),
         R.string.change_contact_data_invalid_zip
      )
   )
   val city = ValidatedFieldFactory.create(
      savedStateHandle.mutableDelegateStateFlow("city", ""),
      Rules.create(
         NotEmptyRule(),
         R.string.change_contact_data_invalid_city
      )
   )
   /**
    * These four phone fields are only declared here and are built in init, because their rules are
    * shared objects that must be wired to the finished fields.
    */
   val landLineAreaCode: StateFlowField<String>
   val landLineNumber: StateFlowField<String>
   val mobileAreaCode: StateFlowField<String>
   val mobileNumber: StateFlowField<String>
   val email = ValidatedFieldFactory.create(
      savedStateHandle.mutableDelegateStateFlow("email", ""),
      Rules.withError(
         RegexRule("^\\S+@\\S+\\.\\S{2,}+$"),
         R.string.change_contact_data_invalid_email
      )
   )

   /**
    * Stays null until fetchData succeeds; updateContactData diffs against it and returns early
    * while it is null.
    */
   private val customerData = MutableStateFlow<Customer?>(null)
   /**
    * Null while no customer is loaded.
    */
   val customerName = derivedStateFlow({
      it?.fullName
   }, customerData)

   /** The e-mail repetition shows while the typed address differs from the stored one. */
   val emailRepetitionVisible = email.text.combine(customerData) { typed, customer ->
      customer != null && typed != (customer.emailAddress ?: "")
   }.asLiveData()

   /**
    * Every actionWithProgress call in this class is given this flow, so it reflects the running
    * address check, save or refetch.
    */
   val loading = MutableStateFlow(false)
   val progressMessage = MutableStateFlow(
      resources.getString(R.string.change_contact_data_progress_dialog_message)
   )

   /**
    * Assigned in init after all fields exist, because it is built from them.
    */
   private val validator: Validator

   init {
      // Build up validation for area code and phone numbers
      val atLeastOnePhoneNumberProvided = WhitespaceRuleImpl()
      // There is one instance per phone pair, and the same instance sits on both the area code and
      // the number field, each with its own message.
      val landLineAreaCodeRule = PairRule()
      val mobileAreaCodeRule = PairRule()

      // Each phone field starts with the shared at-least-one-number rule. Three of them only show
      // a single space as error text, so they are flagged without repeating the message, and only
      // mobileNumber shows the real text. The area-code pattern accepts an empty value or a 0
      // followed by digits, so "030" passes and "30" fails.
      landLineAreaCode = ValidatedFieldFactory.create(
         savedStateHandle.mutableDelegateStateFlow("land line area code", ""),
         Rules.withErrorText(atLeastOnePhoneNumberProvided, " "),
         Rules.withError(landLineAreaCodeRule, R.string.change_contact_data_area_code_empty),
         Rules.withError(
            digitsRule(6),
            R.string.change_contact_data_area_code_digits_only
         ),
         Rules.withError(
            RegexRule("^$|0\\d*"),
            R.string.change_contact_data_area_code_must_start_with_0,
         ),
      )
      landLineNumber = ValidatedFieldFactory.create(
         savedStateHandle.mutableDelegateStateFlow("land line number", ""),
         Rules.withErrorText(atLeastOnePhoneNumberProvided, " "),
         Rules.withError(landLineAreaCodeRule, R.string.change_contact_data_phone_number_empty),
         Rules.withError(
            digitsRule(15),
            R.string.change_contact_data_phone_number_digits_only
         )
      )

      // The mobile pair uses the same area-code rules as the landline pair, but with its own
      // PairRule instance.
      mobileAreaCode = ValidatedFieldFactory.create(
         savedStateHandle.mutableDelegateStateFlow("mobile area code", ""),
         Rules.withErrorText(atLeastOnePhoneNumberProvided, " "),
         Rules.withError(mobileAreaCodeRule, R.string.change_contact_data_area_code_empty),
         Rules.withError(
            digitsRule(6),
            R.string.change_contact_data_area_code_digits_only
         ),
         Rules.withError(
            RegexRule("^$|0\\d*"),
            R.string.change_contact_data_area_code_must_start_with_0,
         ),
      )
      mobileNumber = ValidatedFieldFactory.create(
         savedStateHandle.mutableDelegateStateFlow("mobile number", ""),
         Rules.withError(
            atLeastOnePhoneNumberProvided,
            R.string.change_contact_data_must_provide_one_number
         ),
         Rules.withError(mobileAreaCodeRule, R.string.change_contact_data_phone_number_empty),
         Rules.withError(
            digitsRule(8),
            R.string.change_contact_data_phone_number_digits_only
         )
      )

      // validate() in writeContactData checks all nine fields registered here.
      validator = Validator(resources, this).apply {
         addFields(
            street,
            houseNumber,
            zip,
            city,
            landLineAreaCode,
            landLineNumber,
            mobileAreaCode,
            mobileNumber,
            email
         )
      }

      // This links the shared rule to all four phone fields; it can only happen now, because the
      // fields had to exist first.
      atLeastOnePhoneNumberProvided.fieldsToBeConnectedTo.addAll(
         arrayOf(
            landLineAreaCode, landLineNumber,
            mobileAreaCode, mobileNumber,
         )
      )
      // Tells the landline pair rule which field holds the area code and which holds the number.
      landLineAreaCodeRule.apply {
         areaCodeField = landLineAreaCode
         numberField = landLineNumber
         fieldsToBeConnectedTo.add(landLineAreaCode)
         fieldsToBeConnectedTo.add(landLineNumber)
      }

      mobileAreaCodeRule.apply {
         areaCodeField = mobileAreaCode
         numberField = mobileNumber
         fieldsToBeConnectedTo.add(mobileAreaCode)
         fieldsToBeConnectedTo.add(mobileNumber)
      }
   }

   /**
    * Fills the input fields with the fetched customer data and keeps the
    * customer data for the name.
    */
   fun fetchData() {
      // Requests the customer with maxAge = 0.
      viewModelScope.launch {
         // On any exception only the generic error is shown. The fields and customerData stay
         // unchanged, so later updates remain no-ops.
         val customerData = try {
            customerRepository.fetchCustomer(buildHeader(maxAge = 0))
         } catch (e: Exception) {
            dialogState.value = DialogEvent.ShowGenericError
            return@launch
         }
         // Null parts become empty strings, matching the "" fallbacks that updateContactData uses
         // when it compares values.
         customerData.postalAddress.let {
            street.updateText(it.street ?: "")
            houseNumber.updateText(it.houseNumber ?: "")
            zip.updateText(it.zip ?: "")
            city.updateText(it.city ?: "")
         }
         customerData.landlinePhoneNumber.let {
            landLineAreaCode.updateText(it?.areaCode ?: "")
            landLineNumber.updateText(it?.number ?: "")
         }
         customerData.mobilePhoneNumber.let {
            mobileAreaCode.updateText(it?.areaCode ?: "")
            mobileNumber.updateText(it?.number ?: "")
         }
         email.updateText(customerData.emailAddress ?: "")

         // An INVALID verification state marks the e-mail field with the invalid-email message
         // right after loading, even if the text matches the pattern.
         if (customerData.mailVerificationState == MailVerificationState.INVALID) {
            validator.showError(
               resources.getString(R.string.change_contact_data_invalid_email),
               email
            )
         }

         // Stored only after the fields are filled, so emailRepetitionVisible first compares the
         // loaded address with itself and starts as false.
         this@ChangeContactDataViewModel.customerData.value = customerData
      }
   }

   /**
    * Generate contact data from the given address and the values of the
    * phone and email input fields.
    */
   fun buildContactData(validatedAddress: ValidatedAddress) =
      ContactData(
         street = validatedAddress.street,
         houseNumber = validatedAddress.houseNumber,
         zip = validatedAddress.zip,
         city = validatedAddress.city,
         addressValidated = validatedAddress.validated,
         landLineAreaCode = landLineAreaCode.text.value,
         landLineLineNumber = landLineNumber.text.value,
         mobileAreaCode = mobileAreaCode.text.value,
         mobileLineNumber = mobileNumber.text.value,
         emailAddress = email.text.value,
      )

   /**
    * Compares the contact data with the stored customer data and sends only
    * the changed parts, checking a changed address first if requested.
    */
   fun updateContactData(
      contactData: ContactData,
      checkAddress: Boolean,
   ) {
      // Without a loaded customer there is no baseline, so nothing is sent.
      val customerData = this.customerData.value ?: return
      val inputValidatedAddress = ValidatedAddress(
         contactData.street,
         contactData.houseNumber,
         contactData.zip,
         contactData.city,
         contactData.addressValidated,
      )

      // The stored side reuses contactData.addressValidated, so the flag is the same on both sides
      // and only the four text parts decide whether the address is sent.
      val databaseValidatedAddress = ValidatedAddress(
         customerData.postalAddress.street ?: "",
         customerData.postalAddress.houseNumber ?: "",
         customerData.postalAddress.zip ?: "",
         customerData.postalAddress.city ?: "",
         contactData.addressValidated,
      )

      // Each part of the request is null when unchanged. For example, a stored landline of null
      // and typed "" and "" both become PhoneNumber("", ""), so the landline is left out.
      val request = ChangeContactDataRequest(
         inputValidatedAddress
            .takeIf { it != databaseValidatedAddress },
         PhoneNumber(
            contactData.landLineAreaCode,
            contactData.landLineLineNumber
         )
            .takeIf {
               // A missing stored number counts as two empty strings.
               it != (customerData.landlinePhoneNumber?.let { landLine ->
                  PhoneNumber(landLine.areaCode, landLine.number)
               } ?: PhoneNumber("", ""))
            },
         PhoneNumber(
            contactData.mobileAreaCode,
            contactData.mobileLineNumber
         )
            .takeIf {
               it != (customerData.mobilePhoneNumber?.let { mobile ->
                  PhoneNumber(mobile.areaCode, mobile.number)
               } ?: PhoneNumber("", ""))
            },
         contactData
            .emailAddress
            .takeIf {
               // A null stored e-mail counts as "", so an empty field does not count as a change.
               it != (customerData.emailAddress ?: "")
            },
      )

      // Maybe the user only changes unimportant settings,
      // when the request does not contain any changes,
      // it should not go to update
      if (request.containsChanges()) {
         // Only a changed address with checkAddress true goes through the check; phone or e-mail
         // changes alone are saved directly.
         if (request.address != null && checkAddress) {
            val addressToCheck = AddressToCheck(
               contactData.street,
               contactData.houseNumber,
               contactData.zip,
               contactData.city,
            )

            val progress = actionWithProgress(loading) {
               val (exactMatch, proposals) =
                  addressCheckModel.checkAddressSuspending(addressToCheck)
               // With no exact match nothing is saved yet; saving continues only when
               // selectAddress is called.
               if (exactMatch == null) {
                  navigation.value =
                     UiEvent.SelectAddress(
                        originalAddressToCheck = addressToCheck,
                        addressProposals = proposals
                     )
               } else {
                  // On an exact match the data is rebuilt with the matched address marked as
                  // validated, re-reading phone and e-mail from the fields. It is then diffed
                  // again with checkAddress false, so the second pass saves without another check.
                  updateContactData(buildContactData(ValidatedAddress(exactMatch, true)), false)
               }
            }
            // A failed check does not block saving: the request built before the check, with the
            // unchecked address, is sent.
            progress.onError = { error ->
               Logger.error(error, "Error updating contact data")
               saveContactData(request)
            }
            progress.start(viewModelScope, false)
         } else {
            saveContactData(request)
         }
      } else {
         // Nothing changed, so the screen closes with result 0 and no request is sent.
         navigation.value = UiEvent.NavigateUp(0)
      }
   }

   /** The address chosen on select_address is sent as it is, without another check. */
   fun selectAddress(address: ValidatedAddress) = updateContactData(buildContactData(address), false)

   /** The done action: a valid form is sent with the typed address, which is checked first. */
   fun writeContactData() {
      // An invalid form stops here and nothing is sent.
      if (validator.validate()) {
         updateContactData(
            buildContactData(ValidatedAddress(street.text.value, houseNumber.text.value, zip.text.value, city.text.value, false)),
            true,
         )
      }
   }

   /**
    * Sends the request, then refetches the customer through updateCustomerData, with each step
    * running under its own progress action on loading.
    */
   private fun saveContactData(
      request: ChangeContactDataRequest
   ) {
      // maybe there are no changes, so nothing is to be done
      if (!request.containsChanges()) {
         navigation.value = UiEvent.NavigateUp(0)
         return
      }

      val progress = actionWithProgress(loading) {
         // A response that is not successful is thrown as HttpException, so it reaches onError
         // like a network failure.
         changeContactDataModel.updateContactData(request).let { if (!it.isSuccessful) throw HttpException(it) }

         // The success dialog and tracking run before the refetch, so a later refetch failure
         // shows the generic error even though the data was saved.
         dialogProvider.show(obfuscated.DialogEvent.Success)

         viewAndEventTracking.trackEvent(
            "my_data_event_change_customer_data",
            TrackingEventType.Transaction,
            "kundendaten_aendern_erfolgreich",
         )
         updateCustomerData()
      }
      // The throwable is parsed for a standard backend error, and if that yields a MarsError it
      // replaces the original throwable. Error code "585" puts the backend message on the e-mail
      // field, and nothing shows if that message is null. Every other error opens a pop-up with
      // the message, or with null for errors that are not backend errors.
      progress.onError = { throwable ->
         val errorResponse = throwable.parseStandardError()
         val marsError = errorResponse?.toMarsError()
         val parsedThrowable = marsError ?: throwable

         Logger.warn(
            parsedThrowable,
            "Could not update contact data!",
         )

         // only errors from the backend carry a message to show
         val message = (parsedThrowable as? MarsError)?.message
         if (parsedThrowable is MarsError &&
            parsedThrowable.errorCode == "585"
         ) {
            message?.let {
               validator.showError(it, email)
            }
         } else {
            dialogState.value = DialogEvent.ShowErrorPopUp(message)
         }
      }
      progress.start(viewModelScope, false)
   }

   /**
    * Also updates other components of the app by updating the [customerRepository]
    * with current data and browsing back, so the contact data is updated too.
    */
   private fun updateCustomerData() {
      // Refetches with maxAge = 0 and discards the result. Navigation up with -1 happens only
      // after the fetch returns.
      val progress = actionWithProgress(loading) {
         customerRepository.fetchCustomer(buildHeader(maxAge = 0))
         navigation.value = UiEvent.NavigateUp(-1)
      }
      // A failed refetch keeps the screen open and shows the generic error.
      progress.onError = {
         Logger.error(it, "Could not update customer data!")
         dialogState.value = DialogEvent.ShowGenericError
      }
      progress.start(viewModelScope, false)
   }

   internal companion object Companion {
      private const val placeholder = 0
   }
}
