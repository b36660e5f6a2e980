/*
 * Loads the SIM cards and the bookable SIM offers of the selected contract from the protected API
 * and maps the response objects into domain models. Both public methods follow the same order:
 * read the customer id and contract id, reject them with check when either still holds the unset
 * marker, then switch to Dispatchers.IO for the API call and the mapping. A null response becomes
 * an empty list in both. Raw role and barring strings become enum values, with UNKNOWN for any
 * string not listed.
 */
package de.talvovio.meincongstar.features.simcard.shared

import android.content.res.Resources
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.main.mars.SimType
import de.talvovio.meincongstar.features.main.mars.Status
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.oauth.AuthModel
import de.talvovio.meincongstar.core.network.mars.simcard.BarringChangeStatus
import de.talvovio.meincongstar.core.network.mars.simcard.BarringType
import de.talvovio.meincongstar.core.network.mars.simcard.SimRole
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import obfuscated.BookableSimCard
import javax.inject.Inject
import obfuscated.Msisdn
import de.talvovio.meincongstar.shared.domain.Price
import de.talvovio.meincongstar.shared.network.ProtectedServices
import obfuscated.Repository
import javax.inject.Singleton
import obfuscated.SimCard
import obfuscated.orDefault
import obfuscated.toOrderInfo

/**
 * Keeps no mutable state of its own; each call reads the ids again from authModel and
 * selectedContractRepository, so the next call uses whichever contract is selected then.
 */
@Repository
@Singleton
class SimCardRepository @Inject constructor(
    val protectedServices: ProtectedServices,
    val authModel: AuthModel,
    val selectedContractRepository: SelectedContractRepository,
    val resources: Resources
) {
    /**
     * Returns one SimCard per DTO, in response order, or an empty list when the API returns null.
     * Throws IllegalStateException from check when either id is unset.
     */
    suspend fun getSimCards(): List<SimCard> {
        val customerId = authModel.systemDataStore.customerId()
        val contractId = selectedContractRepository.contractStore.contractId()

        // "-1" marks an id that has not been set
        check(customerId != "-1" && contractId != "-1") {
            "customerId and contractId cannot be null or empty when loading sim cards"
        }

        // The ids are read before this switch, so only the API call and the mapping run on the IO
        // dispatcher.
        return withContext(Dispatchers.IO) {
            // A null result from simCards skips the mapping through the safe call and ends at the
            // emptyList below instead of throwing.
            protectedServices.api
                .simCards(customerId, contractId)
                ?.let { simCards ->
                    val fallbackText = resources.getString(R.string.book_multisim_data_not_yet_available)
                    // fallbackText is looked up once per response and reused for every missing
                    // field of every card. name and nickname come from the same label.
                    // validityState stays null when validity, state or code is missing or
                    // Status.fromCode yields null. terminateAllowed checks the raw dto.iccid, so a
                    // card whose iccid shows fallbackText can never be terminated.
                    simCards.map { dto ->
                        SimCard(
                            name = dto.label.orDefault { fallbackText },
                            nickname = dto.label.orDefault { fallbackText },
                            simType = SimType.fromValue(dto.simType),
                            simRole = when (dto.simRole) {
                                "MAIN_CARD" -> {
                                    // Roles are matched by exact, case-sensitive string
                                    // comparison.
                                    SimRole.MAIN_CARD
                                }
                                "BUNDLED_CARD" -> {
                                    SimRole.BUNDLED_CARD
                                }
                                "MULTI_CARD" -> {
                                    SimRole.MULTI_CARD
                                }
                                else -> {
                                    // Any other role string, including null, becomes UNKNOWN
                                    // rather than failing the whole list.
                                    SimRole.UNKNOWN
                                }
                            },
                            validityState = dto.validity?.state?.let { validityState ->
                                validityState.code?.let { code ->
                                    Status.fromCode(code)?.let { status ->
                                        SimCard.ValidityState(
                                            status,
                                            validityState.name
                                                ?: resources.getString(R.string.book_multisim_data_not_yet_available)
                                        )
                                    }
                                }
                            },
                            iccid = dto.iccid.orDefault { fallbackText },
                            rawPin = dto.pin.orDefault { fallbackText },
                            rawPuk = dto.puk.orDefault { fallbackText },
                            formattedPhoneNumber = dto.phoneNumber?.let {
                                // Built only when phoneNumber is present. The pattern puts the two
                                // format arguments around a non-breaking space; a missing phone
                                // number ends in fallbackText.
                                Msisdn(
                                    it.areaCode,
                                    it.cli
                                ).format("%1\$s\u00a0%2\$s")
                            }.orDefault { fallbackText },
                            terminateAllowed = dto.terminateSimCardAllowed == true && !dto.iccid.isNullOrEmpty(),
                            links = SimCard.Links(
                                activate = dto.links?.activateSimCard?.toOrderInfo(),
                                lock = dto.links?.lockSimCard?.toOrderInfo(),
                                unlock = dto.links?.unlockSimCard?.toOrderInfo(),
                                replace = dto.links?.replaceSimCard?.toOrderInfo()
                            ),
                            thirdPartyBarringsSet = dto.barrings?.any {
                                // Each barring's type and change status are mapped the same way as
                                // the role, with unlisted or null strings becoming UNKNOWN.
                                val barringType = when (it.type) {
                                    "OUTGOING_CALL_PREM" -> {
                                        BarringType.OUTGOING_CALL_PREM
                                    }
                                    "THIRD_PARTY" -> {
                                        BarringType.THIRD_PARTY
                                    }
                                    "CONTRACT" -> {
                                        BarringType.CONTRACT
                                    }
                                    "SIM_CARD" -> {
                                        BarringType.SIM_CARD
                                    }
                                    else -> {
                                        BarringType.UNKNOWN
                                    }
                                }
                                val status = when (it.changeStatus) {
                                    "SET_ALLOWED" -> {
                                        BarringChangeStatus.SET_ALLOWED
                                    }
                                    "NOT_ALLOWED" -> {
                                        BarringChangeStatus.NOT_ALLOWED
                                    }
                                    "RESET_ALLOWED" -> {
                                        BarringChangeStatus.RESET_ALLOWED
                                    }
                                    else -> {
                                        BarringChangeStatus.UNKNOWN
                                    }
                                }

                                // thirdPartyBarringsSet is true when any barring is THIRD_PARTY
                                // with status SET_ALLOWED or RESET_ALLOWED. For example,
                                // [CONTRACT/SET_ALLOWED, THIRD_PARTY/NOT_ALLOWED] gives false, and
                                // adding THIRD_PARTY/RESET_ALLOWED makes it true. An empty
                                // barrings list gives false from any, and a null one gives false
                                // through the elvis.
                                barringType == BarringType.THIRD_PARTY && (status == BarringChangeStatus.SET_ALLOWED || status == BarringChangeStatus.RESET_ALLOWED)
                            } ?: false
                        )
                    }
                }
                ?: emptyList()
        }
    }

    /**
     * Returns at most one offer: the first DTO whose simType maps to TRIPLE_SIM. Other types are
     * dropped, and the list is empty when none matches or the API returns null. The same id check
     * as getSimCards runs first.
     */
    suspend fun getBookableSimCards(): List<BookableSimCard> {
        val customerId = authModel.systemDataStore.customerId()
        val contractId = selectedContractRepository.contractStore.contractId()

        // "-1" marks an id that has not been set
        check(customerId != "-1" && contractId != "-1") {
            "customerId and contractId cannot be null or empty when loading sim cards"
        }

        return withContext(Dispatchers.IO) {
            protectedServices.api
                .bookableSimCards(customerId, contractId)
                ?.let { bookableSimCards ->
                    val result = ArrayList<BookableSimCard>()
                    // Only the first triple SIM offer is taken over
                    bookableSimCards.firstOrNull { dto ->
                        SimType.fromValue(dto.simType) == SimType.TRIPLE_SIM
                    }?.let { dto ->
                        result.add(
                            BookableSimCard(
                                simType = SimType.fromValue(dto.simType),
                                title = dto.title,
                                priceListUrl = dto.priceListUrl,
                                usps = dto.usps?.map { usp ->
                                    BookableSimCard.Usp(
                                        iconUrl = usp.type,
                                        description = usp.description,
                                        subDescription = usp.additionalDescription
                                    )
                                } ?: emptyList(),
                                legalInfos = dto.legalInfos,
                                infos = dto.info,
                                footNotes = dto.footnotes?.map { footnote ->
                                    BookableSimCard.FootNote(
                                        text = footnote.title,
                                        ref = footnote.description
                                    )
                                } ?: emptyList(),
                                oneTimePrice = dto.oneTimePrice?.let { price ->
                                    Price(
                                        priceCategory = price.durationLabel,
                                        oldPrice = price.originalPrice,
                                        newPrice = price.chargedPrice
                                    )
                                },
                                turnoverPrice = dto.recurringPrice?.let { price ->
                                    Price(
                                        priceCategory = price.durationLabel,
                                        oldPrice = price.originalPrice,
                                        newPrice = price.chargedPrice
                                    )
                                }
                            )
                        )
                    }
                    // result holds zero or one element. usps and footnotes default to empty lists
                    // when absent, while both prices stay null. A usp's type goes into iconUrl,
                    // and a footnote's title and description go into text and ref.
                    result
                }
                ?: emptyList()
        }
    }
}
