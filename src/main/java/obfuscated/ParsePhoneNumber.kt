package obfuscated

import de.talvovio.meincongstar.core.network.mars.PhoneDto

/**
 * Maps a phone number from the server to an [Msisdn]; null when it or one of its parts is missing.
 */
fun parsePhoneNumber(phone: PhoneDto?): Msisdn? {
    val areaCode = phone?.areaCode ?: return null
    val number = phone.cli ?: return null
    return Msisdn(areaCode, number)
}
