/*
 * Loads the selected contract's SIM cards and the offers for booking new ones from the protected
 * API, and terminates a SIM card. Each call reads the customer id from the auth model's data store
 * and the contract id from the selected-contract storage, then runs the network request on
 * Dispatchers.IO. The two load methods refuse the id "-1" before any request and turn a null
 * response into an empty list. Responses are mapped field by field into domain models, with
 * missing texts replaced through StringFallback by a string resource.
 */
package de.talvovio.meincongstar.features.simcard.shared

import android.content.res.Resources
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.domain.Link
import de.talvovio.meincongstar.features.main.mars.SimType
import de.talvovio.meincongstar.features.main.mars.Status
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.oauth.AuthModel
import de.talvovio.meincongstar.core.network.mars.simcard.BarringChangeStatus
import de.talvovio.meincongstar.core.network.mars.simcard.BarringType
import de.talvovio.meincongstar.features.simcard.mars.SimRole
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Singleton
import de.talvovio.meincongstar.features.simcard.domain.BookableSimCard
import de.talvovio.injection.ApplicationScope
import javax.inject.Inject
import de.talvovio.meincongstar.shared.network.ProtectedServices
import de.talvovio.meincongstar.features.simcard.domain.SimCard
import obfuscated.StringFallback

/**
 * Keeps no mutable state of its own; every method reads the ids afresh when called, so a newly
 * selected contract is used from the next call on.
 */
@ApplicationScope
@Singleton
internal class SimCardModel @Inject constructor(
    private val protectedServices: ProtectedServices,
    val authModel: AuthModel,
    val selectedContractRepository: SelectedContractRepository,
    private val resources: Resources,
) {

    /**
     * loads bookable sim cards from network and maps the first triple sim offer to the sim card model
     */
    suspend fun getBookableSimCards(): List<BookableSimCard> {
        val customerId = authModel.systemDataStore.getCustomerId()
        val contractId = selectedContractRepository.storage.getSelectedContractId()

        // "-1" marks a missing id; the check runs before the dispatcher switch, so no request is
        // sent without both ids.
        if (customerId == "-1" || contractId == "-1") {
            throw IllegalStateException("customerId and contractId cannot be null or empty when loading sim cards")
        }

        return withContext(Dispatchers.IO) {
            // A null response ends the whole block with an empty list rather than an error.
            val response = protectedServices.api.getBookableSimCards(customerId, contractId)
                ?: return@withContext emptyList()

            buildList {
                // Only the first TRIPLE_SIM offer is kept, so the result holds zero or one
                // element; for three offers where the second and third are triple SIMs, only the
                // second is returned.
                response.firstOrNull {
                    SimType.fromValue(it.simType) == SimType.TRIPLE_SIM
                }?.let {
                    // Null usps and footnotes become empty lists, while absent prices stay null.
                    add(
                        BookableSimCard(
                            simType = SimType.fromValue(it.simType),
                            title = it.title,
                            priceListUrl = it.priceListUrl,
                            usps = it.usps?.map { BookableSimCard.USP(it.type, it.description, it.additionalDescription) } ?: emptyList(),
                            legalInfos = it.legalInfos,
                            info = it.info,
                            footnotes = it.footnotes?.map { BookableSimCard.FootNote(it.title, it.description) } ?: emptyList(),
                            oneTimePrice = it.oneTimePrice?.let { BookableSimCard.OneTimePrice(it.durationLabel, it.originalPrice, it.chargedPrice) },
                            recurringPrice = it.recurringPrice?.let { BookableSimCard.RecurringPrice(it.durationLabel, it.originalPrice, it.chargedPrice) },
                        )
                    )
                }
            }
        }
    }


    /**
     * loads sim cards from network and maps them to the sim card model
     */
    suspend fun getSimCards(): List<SimCard> {
        val customerId = authModel.systemDataStore.getCustomerId()
        val contractId = selectedContractRepository.storage.getSelectedContractId()

        if (customerId == "-1" || contractId == "-1") {
            throw IllegalStateException("customerId and contractId cannot be null or empty when loading sim cards")
        }

        return withContext(Dispatchers.IO) {
            // A null response falls through to the trailing emptyList.
            protectedServices.api.getSimCards(customerId, contractId)?.let { simCardsFromNetworkResponse ->
                val fallbackText = resources.getString(R.string.book_multisim_data_not_yet_available)

                // The fallback text is resolved once per response and shared by every card's
                // fallback lambdas.
                simCardsFromNetworkResponse.map { simCardFromNetworkResponse ->

                    SimCard(
                        name = StringFallback.orFallback(simCardFromNetworkResponse.label) {
                            // Name and label are both taken from the network label.
                            fallbackText
                        },
                        label = StringFallback.orFallback(simCardFromNetworkResponse.label) {
                            fallbackText
                        },
                        type = SimType.fromValue(simCardFromNetworkResponse.simType),
                        role = when (simCardFromNetworkResponse.simRole) {
                            "MAIN_CARD" -> SimRole.MAIN_CARD
                            "BUNDLED_CARD" -> SimRole.BUNDLED_CARD
                            "MULTI_CARD" -> SimRole.MULTI_CARD
                            // Null and unrecognised role strings both become UNKNOWN, and matching
                            // is exact and case-sensitive. The state below is null unless
                            // validity, its state and its code are all present and Status.fromCode
                            // yields a value; a missing state name falls back to the same resource
                            // text.
                            null -> SimRole.UNKNOWN
                            else -> SimRole.UNKNOWN
                        },
                        state = simCardFromNetworkResponse.validity?.state?.let { state ->
                            state.code?.let { intCode ->

                                Status.fromCode(intCode)?.let { status ->
                                    SimCard.SimCardState(
                                        status = status,
                                        name = state.name ?: resources.getString(R.string.book_multisim_data_not_yet_available)
                                    )
                                }
                            }
                        },
                        phoneNumber = StringFallback.orFallback(
                            simCardFromNetworkResponse.phoneNumber?.let { phoneNumberDto ->
                                "${phoneNumberDto.areaCode ?: ""} - ${phoneNumberDto.cli ?: ""}"
                            },
                        ) {
                            // The phone string is built even when both parts are null: areaCode
                            // "0221" and cli "12345" give "0221 - 12345", both null give " - ".
                            // Only a missing phoneNumber object hands null to orFallback.
                            fallbackText
                        },
                        iccid = StringFallback.orFallback(simCardFromNetworkResponse.iccid) {
                            fallbackText
                        },
                        pin = StringFallback.orFallback(simCardFromNetworkResponse.pin) {
                            fallbackText
                        },
                        puk = StringFallback.orFallback(simCardFromNetworkResponse.puk) {
                            // terminateSimCardAllowed, set next, needs the flag to be exactly true
                            // and the raw iccid to be non-empty, so a card whose iccid was shown
                            // as fallbackText still cannot be terminated.
                            fallbackText
                        },
                        terminateSimCardAllowed = simCardFromNetworkResponse.terminateSimCardAllowed == true && simCardFromNetworkResponse.iccid?.isNotEmpty() == true,
                        thirdPartyLockAllowed = simCardFromNetworkResponse.barrings?.any { barring ->
                            val type = when (barring.type) {
                                "OUTGOING_CALL_PREM" -> BarringType.OUTGOING_CALL_PREM
                                "THIRD_PARTY" -> BarringType.THIRD_PARTY
                                "CONTRACT" -> BarringType.CONTRACT
                                "SIM_CARD" -> BarringType.SIM_CARD
                                // Null and unrecognised barring types both become UNKNOWN.
                                null -> BarringType.UNKNOWN
                                else -> BarringType.UNKNOWN
                            }
                            // A null changeStatus falls into the else branch and becomes UNKNOWN.
                            val changeStatus = when (barring.changeStatus) {
                                "RESET_ALLOWED" -> BarringChangeStatus.RESET_ALLOWED
                                "NOT_ALLOWED" -> BarringChangeStatus.NOT_ALLOWED
                                "SET_ALLOWED" -> BarringChangeStatus.SET_ALLOWED
                                else -> BarringChangeStatus.UNKNOWN
                            }

                            // Example: barrings [CONTRACT/SET_ALLOWED, THIRD_PARTY/NOT_ALLOWED]
                            // give false, while adding THIRD_PARTY/SET_ALLOWED gives true. An
                            // empty list also gives false, and a null list reaches the trailing
                            // false.
                            type == BarringType.THIRD_PARTY && changeStatus == BarringChangeStatus.SET_ALLOWED
                        } ?: false,
                        lockCardLink = simCardFromNetworkResponse.links?.lockSimCard?.let { Link(it.url, it.requiresWebtoken) },
                        replacementCardLink = simCardFromNetworkResponse.links?.replaceSimCard?.let { Link(it.url, it.requiresWebtoken) },
                    )
                }
            } ?: emptyList()
        }
    }

    /** Terminates the contract's SIM card [iccid]; a refused request throws its HttpException. */
    suspend fun terminateSimCard(correlationId: String, iccid: String) {
        // The ids are read the same way as in the load methods and passed straight to the request.
        val customerId = authModel.systemDataStore.getCustomerId()
        val contractId = selectedContractRepository.storage.getSelectedContractId()
        val response = withContext(Dispatchers.IO) {
            protectedServices.terminateSimCard(correlationId, customerId, contractId, iccid)
        }
        // Retrofit counts only 2xx codes as successful; any other code raises HttpException
        // carrying the response, so callers can read its status. On success the body is ignored
        // and the method returns Unit.
        if (!response.isSuccessful) throw retrofit2.HttpException(response)
    }
}
