/*
 * Describes a requested contact-data change in which a null field means that field is left
 * unchanged.
 */
package de.talvovio.meincongstar.features.contactdata.data

import androidx.annotation.Keep
import de.talvovio.meincongstar.features.contactdata.addresscheck.data.ValidatedAddressDto
import obfuscated.DataClassAnnotation

@Keep
@DataClassAnnotation
data class ChangeContactDataRequest(
    val address: ValidatedAddressDto? = null,
    val landlineNumber: PhoneNumberDto? = null,
    val mobileNumber: PhoneNumberDto? = null,
    val email: String? = null,
    val token: String? = null,
) {
    /**
     * The token is ignored here, so a request carrying only a token reports no changes.
     */
    fun containsChanges() =
        address != null || landlineNumber != null || mobileNumber != null || email != null
}
