/*
 * Holds a phone number as a nullable area code and line number, and Gson fills lineNumber from
 * either "lineNumber" or "cli".
 */
package de.talvovio.meincongstar.features.main.mars

import com.google.gson.annotations.SerializedName

data class PhoneDto(
    val areaCode: String?,
    @SerializedName(value = "lineNumber", alternate = ["cli"]) val lineNumber: String?
)
