package obfuscated

import android.content.Context
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Subtypes of ParcelableContactDataAction can be written to a Parcel; the rest cannot, for example
 * TapHotlineButton, which holds a Context.
 */
sealed class ContactDataAction {
    /**
     * Parcelable, so this action can be written to a Parcel, unlike NavigateUp.
     */
    data object UpdateCustomerData : ParcelableContactDataAction()

    // User action: navigate with "back" button
    data object NavigateUp : ContactDataAction()

    // User action (forced): navigate with "back" button
    data object ForceNavigateUp : ParcelableContactDataAction()

    // User action: fill a customer data field
    data class ChangeZipCode(val newValue: String) : ContactDataAction(), AddressFieldAction

    // User action: fill a customer data field
    data class ChangeCity(val newValue: String) : ContactDataAction(), AddressFieldAction

    // User action: fill a customer data field
    data class ChangeStreet(val newValue: String) : ContactDataAction(), AddressFieldAction

    // User action: fill a customer data field
    data class ChangeHouseNumber(val newValue: String) : ContactDataAction(), AddressFieldAction

    // User action: fill a customer data field
    data class ChangeEmailAddress(val newValue: String) : ContactDataAction()

    // User action: fill a customer data field
    data class ChangeLandlinePhoneNumber(val newValue: String) : ContactDataAction()

    // User action: fill a customer data field
    data class ChangeMobilePhoneNumber(val newValue: String) : ContactDataAction()

    // User action: done filling out the data
    data object TapDoneButton : ContactDataAction()

    // User action: tap on the hotline
    data class TapHotlineButton(
        val phoneNumber: String,
        val context: Context
    ) : ContactDataAction()

    // User action: dismiss an occurred error dialog
    data object DismissErrorDialog : ParcelableContactDataAction()

    /**
     * Actions that can be written to a Parcel.
     */
    @Parcelize
    sealed class ParcelableContactDataAction : ContactDataAction(), Parcelable
}
