/*
 * The same four address fields as AddressCheckRequest, plus a validated Boolean.
 */
package de.talvovio.meincongstar.features.contactdata.addresscheck.data

import androidx.annotation.Keep
import obfuscated.DataClassAnnotation

@DataClassAnnotation
@Keep
data class ValidatedAddressDto(
    val street: String,
    val houseNumber: String,
    val zip: String,
    val city: String,
    val validated: Boolean
)
