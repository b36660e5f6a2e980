package de.talvovio.meincongstar.features.contactdata.addresscheck.data

import androidx.annotation.Keep
import obfuscated.DataClassAnnotation
import com.google.gson.annotations.SerializedName as JsonField

@DataClassAnnotation
@Keep
data class AddressCheckResponse(
    @JsonField("matchingAddresses")
    var addressProposals: List<AddressProposalDto> = emptyList()
)
