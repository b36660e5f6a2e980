/*
 * This is a parcelable address sent for checking. The secondary constructor copies only the four
 * fields of any Address, so extras such as icon, quality or the validated flag are dropped.
 */
package de.talvovio.meincongstar.features.addresscheck.mars

import de.talvovio.meincongstar.shared.model.Address
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressCheckRequest(
    override val street: String,
    override val houseNumber: String,
    override val zip: String,
    override val city: String
) : Address {

    constructor(address: Address) : this(
        street = address.street,
        houseNumber = address.houseNumber,
        zip = address.zip,
        city = address.city
    )
}
