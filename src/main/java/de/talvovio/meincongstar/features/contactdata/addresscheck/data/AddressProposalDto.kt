package de.talvovio.meincongstar.features.contactdata.addresscheck.data

import androidx.annotation.Keep
import obfuscated.DataClassAnnotation

/**
 * One proposed address; matchingQuality is -1.0 when no value is supplied.
 */
@DataClassAnnotation
@Keep
data class AddressProposalDto(
    val matchingQuality: Float = -1.0f,
    val street: String,
    val houseNumber: String,
    val zip: String,
    val city: String
)
