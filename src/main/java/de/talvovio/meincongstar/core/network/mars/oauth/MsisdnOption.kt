package de.talvovio.meincongstar.core.network.mars.oauth

import androidx.annotation.Keep
import obfuscated.DataClassAnnotation
import obfuscated.JsonName

/**
 * Serialized name "value" maps to displayText, so renaming the Kotlin property leaves the wire
 * format unchanged.
 */
@Keep
@DataClassAnnotation
data class MsisdnOption(
    @JsonName("hash")
    val hash: String,
    @JsonName("value")
    val displayText: String,
)
