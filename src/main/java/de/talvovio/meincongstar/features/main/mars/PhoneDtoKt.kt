/*
 * Converts a possibly null PhoneDto to an MSISDN, returning null unless both the area code and the
 * line number are present.
 */
@file:JvmName("PhoneDtoKt")

package de.talvovio.meincongstar.features.main.mars

import de.talvovio.meincongstar.shared.domain.MSISDN

fun PhoneDto?.toMSISDN(): MSISDN? {
    val areaCode = this?.areaCode
    val lineNumber = this?.lineNumber
    return if (areaCode != null && lineNumber != null) {
        MSISDN(areaCode, lineNumber)
    } else {
        null
    }
}
