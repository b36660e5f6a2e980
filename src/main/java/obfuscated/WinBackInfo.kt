package obfuscated

import java.time.LocalDate

/**
 * The win-back offer state of the selected contract; number is the msisdn formatted for display.
 */
data class WinBackInfo(
    val number: String?,
    val isOfferNewContract: Boolean,
    val offerNewContractHotline: String?,
    val endDate: LocalDate?,
    val msisdn: Msisdn?,
)
