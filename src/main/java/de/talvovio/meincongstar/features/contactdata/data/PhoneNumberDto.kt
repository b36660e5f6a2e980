/*
 * A phone number made of an area code and a cli, either of which may be null.
 */
package de.talvovio.meincongstar.features.contactdata.data

import androidx.annotation.Keep
import obfuscated.DataClassAnnotation

@Keep
@DataClassAnnotation
data class PhoneNumberDto(
    val areaCode: String?,
    val cli: String?
) {
    /**
     * True only when both parts are null or empty.
     */
    fun isEmpty(): Boolean {
        return areaCode.isNullOrEmpty() && cli.isNullOrEmpty()
    }
}
