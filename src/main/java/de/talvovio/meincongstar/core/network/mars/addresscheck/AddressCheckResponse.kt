package de.talvovio.meincongstar.core.network.mars.addresscheck

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Response for a check of an address
 */
@Keep
data class AddressCheckResponse constructor(
    @SerializedName("matchingAddresses")
    var addressProposals: List<AddressProposal> = emptyList()
)
