package de.talvovio.meincongstar.features.changecontactdata.mars

import de.talvovio.meincongstar.features.addresscheck.mars.ValidatedAddress

/**
 * Represents a request to change contact data.
 *
 * Null values represent unchanged fields.
 */
data class ChangeContactDataRequest(
    /**
     * Null, if the address is not changed.
     */
    val address: ValidatedAddress? = null,
    /**
     * Null, if the landline number should not be changed
     */
    val landlineNumber: PhoneNumber? = null,
    /**
     * Null, if the mobile number should not be changed
     */
    val mobileNumber: PhoneNumber? = null,
    /**
     * Null, if the email should not be changed
     */
    val email: String? = null
) {
    /**
     * Returns true if the request contains changes.
     */
    fun containsChanges() = address != null || landlineNumber != null || mobileNumber != null || email != null
}
