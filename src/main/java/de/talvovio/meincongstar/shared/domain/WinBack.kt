/*
 * Holds a retention offer for a phone line: number, new-contract flag, hotline, requested end date
 * and MSISDN data.
 */
package de.talvovio.meincongstar.shared.domain

import de.talvovio.meincongstar.features.main.mars.MsisdnDto
import org.threeten.bp.LocalDate

/**
 * offerNewContract has no default, so every constructor call must pass it.
 */
data class WinBack @JvmOverloads constructor(
    var phoneNumber: String? = "",
    val offerNewContract: Boolean?,
    val offerNewContractHotline: String? = "",
    val endDateRequested: LocalDate? = null,
    val msisdn: MsisdnDto? = null
) {

    /**
     * Returns the nullable flag unchanged, so null passes through rather than becoming false.
     */
    fun isOfferNewContract(): Boolean? = offerNewContract
}
