/*
 * Request body for an address check, made of four address strings.
 */
package de.talvovio.meincongstar.features.contactdata.addresscheck.data

import androidx.annotation.Keep
import de.talvovio.meincongstar.shared.model.Address
import obfuscated.DataClassAnnotation

@DataClassAnnotation
@Keep
data class AddressCheckRequest(
    val street: String,
    val houseNumber: String,
    val zip: String,
    val city: String
) {

    /**
     * Copies the four fields from an Address, so callers can pass a model address directly.
     */
    constructor(address: Address) : this(
        address.street,
        address.houseNumber,
        address.zip,
        address.city
    )

}
