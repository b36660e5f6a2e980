/*
 * Fetches a customer's SIM cards for one contract and maps each response item into a SimCard for
 * display, keeping the response order. Empty or missing text fields are replaced with a localized
 * not-yet-available string. Role, type, validity and barring codes are translated into app enums,
 * and each link is converted through LinkMapper.
 */
package obfuscated

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.main.mars.Status
import de.talvovio.meincongstar.core.network.mars.simcard.BarringChangeStatus
import de.talvovio.meincongstar.core.network.mars.simcard.BarringType
import de.talvovio.meincongstar.core.network.mars.simcard.SimRole
import obfuscated.SimCard.SimCardLinks
import obfuscated.SimCard.SimCardState

internal suspend fun SimCardRepository.getSimCardsSuspend(customerId: String, contractId:String): List<SimCard> {
    // A null response yields an empty list rather than an error.
    val simCards = paymentApi.api.getSimCards(customerId, contractId) ?: return emptyList()

    val list = mutableListOf<SimCard>()
    val missing = context.getString(R.string.book_multisim_data_not_yet_available)

    simCards.forEach { simCardDto ->
        val label = simCardDto.label.takeIf { !it.isNullOrEmpty() } ?: missing
        // Reads the same label field as above, so tariff and connectionNumber always hold the same
        // text.
        val label2 = simCardDto.label.takeIf { !it.isNullOrEmpty() } ?: missing
        val simCardType = SimCardType.fromValue(simCardDto.simType)
        // Null or unrecognized role strings map to SimRole.UNKNOWN.
        val simRole = when (simCardDto.simRole) {
            "MAIN_CARD" -> SimRole.MAIN_CARD
            "BUNDLED_CARD" -> SimRole.BUNDLED_CARD
            "MULTI_CARD"-> SimRole.MULTI_CARD
            else -> SimRole.UNKNOWN
        }
        // Stays null when validity, its state or its code is missing, or when Status.fromCode
        // yields null.
        val simCardState = simCardDto.validity?.let { validity ->
            validity.state?.code
                ?.let { Status.fromCode(it.toInt()) }
                ?.let {
                    SimCardState(
                        state = it,
                        endDate = validity.endDate,
                        earliestEnd = validity.earliestEndDate
                    )
                }
        }

        val iccid = simCardDto.iccid.takeIf { !it.isNullOrEmpty() } ?: missing
        val pin = simCardDto.pin.takeIf { !it.isNullOrEmpty() } ?: missing
        val puk = simCardDto.puk.takeIf { !it.isNullOrEmpty() } ?: missing

        // The pattern puts a no-break space between its two positional arguments; a null phone
        // number or an empty result falls back to the placeholder.
        val phoneNumber = simCardDto.phoneNumber?.let {
            Msisdn(
                areaCode = it.areaCode,
                subscriberNumber = it.cli
            ).format("%1\$s\u00A0%2\$s")
        }.takeIf { !it.isNullOrEmpty() } ?: missing

        val simCard = SimCard(
            connectionNumber = label,
            tariff = label2,
            type = simCardType,
            role = simRole,
            validity = simCardState,
            phoneNumber = phoneNumber,
            iccid = iccid,
            pin = pin,
            puk = puk,
            terminateAllowed = simCardDto.terminateSimCardAllowed == true && simCardDto.iccid?.isNotEmpty() == true,
            thirdPartyBlocked = simCardDto.barrings?.any {
                // True if any barring is THIRD_PARTY with change status SET_ALLOWED or
                // RESET_ALLOWED; null barrings give false.
                val barringType = BarringType.fromValue(it.type)
                val barringChangeStatus = BarringChangeStatus.fromValue(it.changeStatus)
                barringType == BarringType.THIRD_PARTY && (
                        barringChangeStatus == BarringChangeStatus.SET_ALLOWED ||
                                barringChangeStatus == BarringChangeStatus.RESET_ALLOWED)
            } ?: false,
            links = SimCardLinks(
                activateSimCardLink = simCardDto.links?.activateSimCard?.let { LinkMapper.toLink(it) },
                lockSimCardLink = simCardDto.links?.lockSimCard?.let { LinkMapper.toLink(it) },
                unlockSimCardLink = simCardDto.links?.unlockSimCard?.let { LinkMapper.toLink(it) },
                replaceSimCardLink = simCardDto.links?.replaceSimCard?.let { LinkMapper.toLink(it) },
            )
        )

        list.add(simCard)
    }

    return list
}
