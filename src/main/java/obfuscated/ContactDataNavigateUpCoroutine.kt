/*
 * Runs when the user navigates up from the contact data change screen: it gathers the street,
 * house number, zip and city fields into an address, builds contact data from it on the background
 * dispatcher and asks the resulting request whether it differs from the customer. Changes, or an
 * unparsable phone number, open a warning dialog offering to proceed or cancel; otherwise it
 * navigates up at once.
 */
package obfuscated

import de.talvovio.meincongstar.R

internal class ContactDataNavigateUpCoroutine(
    private val viewModel: ChangeContactDataViewModel,
    private val customerValue: Customer
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val address = ValidatedAddress(
            viewModel.streetField.text.value,
            viewModel.houseNumberField.text.value,
            viewModel.zipCodeField.text.value,
            viewModel.cityField.text.value,
            false
        )
        // Without a parsable phone number the user is warned as if there were changes
        var containsChanges = true
        try {
            // Only InvalidPhoneNumberException is caught; any other failure escapes invoke, so
            // neither the dialog nor navigation happens.
            val contactData = withContext(AppDispatchers.background, BuildContactDataTask(viewModel, address))
            containsChanges = viewModel.buildContactDataRequest(contactData, customerValue).containsChanges()
        } catch (e: ChangeContactDataViewModel.InvalidPhoneNumberException) {
            AppLogger.error(e, "Could not parse the phone number with libphonenumber")
        }
        if (containsChanges) {
            val message = viewModel.resources.getString(R.string.change_contact_data_warn_losing_changes_message)
            viewModel.dialogState.value = ChangeContactDataViewModel.WarningDialog(
                R.string.change_contact_data_warn_losing_changes_title,
                message,
                R.string.change_contact_data_warn_losing_changes_continue,
                DialogAction.Proceed,
                R.string.change_contact_data_warn_losing_changes_cancel,
                DialogAction.Dismiss
            )
        } else {
            viewModel.navigation.navigateUp()
        }
    }
}
