/*
 * One entry of an OAuth error's targets list; Gson reads the JSON key hash into hash and value
 * into displayText.
 */
package de.talvovio.meincongstar.core.network.mars.oauth

import androidx.annotation.Keep
import obfuscated.DataClassAnnotation
import com.google.gson.annotations.SerializedName

@Keep
@DataClassAnnotation
data class MsisdnOption(
    @SerializedName("hash")
    val hash: String,
    @SerializedName("value")
    val displayText: String,
)
