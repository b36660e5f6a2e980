/*
 * Holds a nullable area code and cli; Gson reads cli from a lineNumber or cli key and writes it as
 * lineNumber.
 */
package de.talvovio.meincongstar.core.network.mars

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PhoneDto(
    val areaCode: String?,
    @SerializedName(value = "lineNumber", alternate = ["cli"])
    val cli: String?,
)
