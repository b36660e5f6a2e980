/*
 * Gson response of an address check. The JSON key "matchingAddresses" fills addressProposals.
 */
package de.talvovio.meincongstar.features.contactdata.addresscheck.data

import androidx.annotation.Keep
import obfuscated.DataClassAnnotation
import com.google.gson.annotations.SerializedName

@DataClassAnnotation
@Keep
data class AddressCheckResponse(
    @SerializedName("matchingAddresses")
    var addressProposals: List<AddressProposalDto> = emptyList()
)
