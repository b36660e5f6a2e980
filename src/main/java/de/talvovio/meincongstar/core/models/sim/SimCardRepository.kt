/*
 * Loads SIM card data for the current customer from the SIM card service and maps the returned
 * DTOs into app models: bookable offers and cards the customer already owns. Both methods read the
 * customer id from the auth repository's data store and reject the value "-1" before any request
 * is made. They then run the service call and the mapping on Dispatchers.IO. A null service
 * response yields an empty list instead of an error. Raw string codes for role, barring type and
 * change status are turned into enums, and unmatched strings become UNKNOWN.
 */
package de.talvovio.meincongstar.core.models.sim

import android.content.res.Resources
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.main.mars.SimType
import de.talvovio.meincongstar.features.main.mars.Status
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.network.mars.simcard.BarringChangeStatus
import de.talvovio.meincongstar.core.network.mars.simcard.BarringType
import de.talvovio.meincongstar.core.network.mars.simcard.SimRole
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject
import de.talvovio.injection.ApplicationScope
import obfuscated.PhoneNumber
import de.talvovio.meincongstar.shared.domain.Price
import de.talvovio.meincongstar.shared.network.ProtectedServices
import javax.inject.Singleton
import obfuscated.toLink

/**
 * Holds no mutable state of its own; each call reads the ids from the data stores again, so
 * results follow whatever customer and contract are stored at call time.
 */
@ApplicationScope
@Singleton
class SimCardRepository @Inject constructor(
    private val protectedServices: ProtectedServices,
    private val authRepository: AuthRepository,
    private val selectedContractRepository: SelectedContractRepository,
    private val resources: Resources
) {

    /**
     * Takes the contract id from the selected-contract data store, while getSimCards receives it
     * as a parameter. Returns at most one offer, and an empty list when the service returns null
     * or no entry parses to TRIPLE_SIM.
     */
    suspend fun getBookableSimCards(): List<SimCardOffer> {
        val customer = authRepository.systemDataStore.getCustomerId()
        val contract = selectedContractRepository.systemDataStore.getContractId()

        // If either id equals "-1", an IllegalStateException is thrown and no request is made.
        if (customer == "-1" || contract == "-1") {
            throw java.lang.IllegalStateException("customerId and contractId cannot be null or empty when loading sim cards")
        }

        // The lambda's last expression, the result list, becomes the method's return value.
        return withContext(Dispatchers.IO) {
            // return@withContext leaves only the withContext block, so a null response makes the
            // whole method return an empty list.
            val response =
                protectedServices.simCardService.getBookableSimCards(customer, contract)
                    ?: return@withContext emptyList()

            val result = mutableListOf<SimCardOffer>()

            // Only the first triple sim card is mapped, all others are skipped
            val simCardDto = response.firstOrNull {
                // The match is on the parsed type, so a raw simType string counts only if
                // SimType.fromString maps it to TRIPLE_SIM.
                SimType.fromString(it.simType) == SimType.TRIPLE_SIM
            }
            simCardDto?.let { simCard ->
                result.add(
                    SimCardOffer(
                        simType = SimType.fromString(simCard.simType),
                        title = simCard.title,
                        priceListUrl = simCard.priceListUrl,
                        usps = simCard.usps?.map {
                            // Missing usps or footnotes become empty lists, while a missing price
                            // or logo leaves that offer field null.
                            SimCardOffer.Usp(
                                type = it.type,
                                description = it.description,
                                additionalDescription = it.additionalDescription
                            )
                        } ?: emptyList(),
                        legalInfos = simCard.legalInfos,
                        info = simCard.info,
                        footnotes = simCard.footnotes?.map {
                            SimCardOffer.Footnote(
                                it.title,
                                it.description
                            )
                        } ?: emptyList(),
                        oneTimePrice = simCard.oneTimePrice?.let {
                            // Both prices are built from durationLabel, originalPrice and
                            // chargedPrice by position, so this order must match Price's parameter
                            // order.
                            Price(
                                it.durationLabel,
                                it.originalPrice,
                                it.chargedPrice
                            )
                        },
                        recurringPrice = simCard.recurringPrice?.let {
                            Price(
                                it.durationLabel,
                                it.originalPrice,
                                it.chargedPrice
                            )
                        },
                        logoImageUrl = simCard.logoImage?.url
                    )
                )
            }

            result
        }
    }

    /**
     * Returns all owned sim cards of the current customer for the given contract.
     */
    suspend fun getSimCards(contractId: String): List<OwnedSimCard> {
        // Only the customer id comes from storage here. The caller-supplied contractId still goes
        // through the same "-1" check.
        val customerId = authRepository.systemDataStore.getCustomerId()
        if (customerId == "-1" || contractId == "-1")
            throw java.lang.IllegalStateException("customerId and contractId cannot be null or empty when loading sim cards")

        return withContext(Dispatchers.IO) {
            val simCards = protectedServices.simCardService.getSimCards(customerId, contractId)
                ?: return@withContext emptyList()

            val result = mutableListOf<OwnedSimCard>()
            // Looked up once before the loop and reused as the fallback text for every null or
            // empty field of every card.
            val notYetAvailable =
                resources.getString(R.string.book_multisim_data_not_yet_available)
            // Produces one OwnedSimCard per DTO, in service order. Validity stays null when the
            // state, its code or the Status.fromCode result is null. canBeTerminated needs both
            // the service flag set to true and a non-empty iccid, so a card without an iccid is
            // never terminable.
            simCards.forEach { simCard ->
                result.add(
                    OwnedSimCard(
                        label = simCard.label?.takeIf { it.isNotEmpty() } ?: notYetAvailable,
                        priceLabel = simCard.label?.takeIf { it.isNotEmpty() } ?: notYetAvailable,
                        simType = SimType.fromString(simCard.simType),
                        simRole = when (simCard.simRole) {
                            "MAIN_CARD" -> SimRole.MAIN_CARD
                            "BUNDLED_CARD" -> SimRole.BUNDLED_CARD
                            "MULTI_CARD" -> SimRole.MULTI_CARD
                            else -> SimRole.UNKNOWN
                        },
                        validity = simCard.validity?.state?.let { state ->
                            state.code?.let { code ->
                                Status.fromCode(code)?.let { validityState ->
                                    OwnedSimCard.Validity(
                                        validityState = validityState,
                                        label = state.name
                                            ?: resources.getString(R.string.book_multisim_data_not_yet_available)
                                    )
                                }
                            }
                        },
                        iccid = simCard.iccid?.takeIf { it.isNotEmpty() }
                            ?: notYetAvailable,
                        pin = simCard.pin?.takeIf { it.isNotEmpty() } ?: notYetAvailable,
                        puk = simCard.puk?.takeIf { it.isNotEmpty() } ?: notYetAvailable,
                        phoneNumber = simCard.phoneNumber
                            ?.let { PhoneNumber(it.areaCode, it.cli) }
                            ?.format("%1\$s\u00a0%2\$s")
                            ?.takeIf { it.isNotEmpty() } ?: notYetAvailable,
                        canBeTerminated = simCard.terminateSimCardAllowed == true && !simCard.iccid.isNullOrEmpty(),
                        thirdPartyChargesAllowed = simCard.barrings?.any { barring ->
                            val type = when (barring.type) {
                                "OUTGOING_CALL_PREM" -> BarringType.OUTGOING_CALL_PREM
                                "THIRD_PARTY" -> BarringType.THIRD_PARTY
                                "CONTRACT" -> BarringType.CONTRACT
                                "SIM_CARD" -> BarringType.SIM_CARD
                                else -> BarringType.UNKNOWN
                            }
                            // A changeStatus string outside the three known values maps to
                            // UNKNOWN, which the next check treats as not changeable.
                            val status = when (barring.changeStatus) {
                                "SET_ALLOWED" -> BarringChangeStatus.SET_ALLOWED
                                "NOT_ALLOWED" -> BarringChangeStatus.NOT_ALLOWED
                                "RESET_ALLOWED" -> BarringChangeStatus.RESET_ALLOWED
                                else -> BarringChangeStatus.UNKNOWN
                            }
                            // Only SET_ALLOWED and RESET_ALLOWED count as changeable, so
                            // NOT_ALLOWED and UNKNOWN both give false.
                            val userCanOverride = status == BarringChangeStatus.SET_ALLOWED
                                    || status == BarringChangeStatus.RESET_ALLOWED
                            // any() is true as soon as one barring is THIRD_PARTY and changeable.
                            // For example, barrings [CONTRACT/SET_ALLOWED,
                            // THIRD_PARTY/NOT_ALLOWED] give false. A null barrings list also gives
                            // false through the elvis.
                            type == BarringType.THIRD_PARTY && userCanOverride
                        } ?: false,
                        links = OwnedSimCard.SimCardLinks(
                            activation = simCard.links?.activateSimCard?.toLink(),
                            lock = simCard.links?.lockSimCard?.toLink(),
                            unlock = simCard.links?.unlockSimCard?.toLink(),
                            replacement = simCard.links?.replaceSimCard?.toLink()
                        )
                    )
                )
            }

            // The list is returned as the withContext result and is empty when the service sent an
            // empty list.
            result
        }
    }
}
