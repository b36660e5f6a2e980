/*
 * Gson reads the JSON key matchingAddresses into addressProposals, and a missing key leaves the
 * empty list.
 */
package de.talvovio.meincongstar.features.addresscheck.mars

import com.google.gson.annotations.SerializedName

data class AddressCheckResponse(
    @SerializedName("matchingAddresses") var addressProposals: List<AddressProposal> = emptyList()
)
