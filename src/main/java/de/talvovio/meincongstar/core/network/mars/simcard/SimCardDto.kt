/*
 * Describes one SIM card as nested data objects, with every field nullable so partly filled data
 * still builds; validity, barrings and action links sit in nested classes, and simRole stays a raw
 * string instead of the SimRole enum.
 */
package de.talvovio.meincongstar.core.network.mars.simcard

import androidx.annotation.Keep
import de.talvovio.meincongstar.core.network.mars.MsisdnDto
import de.talvovio.meincongstar.core.network.mars.link.LinkDto
import java.time.LocalDate

@Keep
data class SimCardDto(
    val id: String?,
    val label: String?,
    val pin: String?,
    val puk: String?,
    val iccid: String?,
    val validity: ValidityDto?,
    val simRole: String?,
    val simType: String?,
    val phoneNumber: MsisdnDto?,
    val barrings: List<BarringDto>?,
    val terminateSimCardAllowed: Boolean?,
    val simExchangeAllowed: Boolean?,
    val links: LinksDto?
) {
    @Keep
    data class ValidityDto(
        val state: ValidityStateDto?,
        val startDate: LocalDate?,
        val earliestEndDate: LocalDate? = null,
        val endDate: LocalDate? = null,
    ) {
        @Keep
        data class ValidityStateDto(
            val code: Int?,
            val usable: Boolean?,
            val name: String?,
        )
    }

    @Keep
    data class BarringDto(
        val type: String?,
        val label: String?,
        val status: String?,
        val changeStatus: String?
    )

    @Keep
    data class LinksDto(
        val activateSimCard: LinkDto? = null,
        val lockSimCard: LinkDto? = null,
        val unlockSimCard: LinkDto? = null,
        val replaceSimCard: LinkDto? = null
    )
}
