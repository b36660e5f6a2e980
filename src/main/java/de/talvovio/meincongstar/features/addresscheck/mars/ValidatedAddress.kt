/*
 * This is a parcelable address with a flag. SelectAddressViewModel sets the flag to true for a
 * picked proposal and false for the user's own unchecked input. The secondary constructor copies
 * any Address and defaults the flag to false.
 */
package de.talvovio.meincongstar.features.addresscheck.mars

import de.talvovio.meincongstar.shared.model.Address
import kotlinx.parcelize.Parcelize

@Parcelize
data class ValidatedAddress(
    override val street: String,
    override val houseNumber: String,
    override val zip: String,
    override val city: String,
    val validated: Boolean
) : Address {

    constructor(address: Address, validated: Boolean = false) : this(
        street = address.street,
        houseNumber = address.houseNumber,
        zip = address.zip,
        city = address.city,
        validated = validated
    )
}
