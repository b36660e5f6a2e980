/*
 * A phone number split into area code and cli, either of which may be null.
 */
package de.talvovio.meincongstar.core.network.mars.changecontactdata

import androidx.annotation.Keep

@Keep
data class PhoneNumber(
    val areaCode: String?,
    val cli: String?
) {
    /**
     * Incomplete when either part is null or empty.
     */
    fun isIncomplete(): Boolean {
        return areaCode.isNullOrEmpty() || cli.isNullOrEmpty()
    }
}
