/*
 * Holds a phone number as a non-null area code and cli.
 */
package de.talvovio.meincongstar.core.network.mars

import androidx.annotation.Keep

@Keep
data class MsisdnDto(
    val areaCode: String,
    val cli: String,
)
