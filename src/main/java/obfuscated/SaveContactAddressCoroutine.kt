/*
 * Saves a validated contact address in three ordered steps. It first reads the first value of
 * proposedAddressState, then calls changeContactAddress on the IO dispatcher, then calls
 * submitAddress. An InvalidPhoneNumberException from the read or the save goes to
 * handleInvalidPhoneNumber. That function picks the landline or mobile message and triggers the
 * invalid-number action on the main dispatcher.
 */
package obfuscated

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

internal suspend fun ChangeContactDataViewModel.handleInvalidPhoneNumber(
    exception: ChangeContactDataViewModel.InvalidPhoneNumberException
) {
    val message = when (exception.field) {
        // Only the landline field gets the landline message; any other field gets the mobile
        // message.
        landLinePhoneField -> landlineErrorMessage
        else -> mobileErrorMessage
    }
    withContext(AppDispatchers.main) {
        triggerInvalidPhoneNumberAction(message, exception.field)
    }
}

internal suspend fun ChangeContactDataViewModel.saveContactAddressCoroutine(
    validatedAddress: ValidatedAddress,
    checkAddress: Boolean,
) {
    val customer = try {
        StateValueFlow(proposedAddressState).first()
    } catch (e: ChangeContactDataViewModel.InvalidPhoneNumberException) {
        handleInvalidPhoneNumber(e)
        // Returning here means no address change is sent when reading the current value fails with
        // an invalid number.
        return
    }

    try {
        val contactData = withContext(AppDispatchers.io) {
            accountContactRepository.changeContactAddress(validatedAddress)
        }
        submitAddress(contactData, customer, checkAddress)
    } catch (e: ChangeContactDataViewModel.InvalidPhoneNumberException) {
        handleInvalidPhoneNumber(e)
    }
}
