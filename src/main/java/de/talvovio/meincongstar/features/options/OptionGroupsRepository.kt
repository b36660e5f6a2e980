/*
 * Loads the option groups of the current contract from the protected API and turns each group into
 * a domain OptionGroup. The request and all mapping run on the IO dispatcher, so callers can
 * invoke it from the main thread. Each group yields its available options, with prices,
 * promotions, footnotes and a bookability state, and its booked options, with status, dates and a
 * display price. Every option takes its type from its own group's type value.
 */
package de.talvovio.meincongstar.features.options

import de.talvovio.meincongstar.core.domain.AvailableOptionState
import de.talvovio.meincongstar.core.domain.OptionGroupType
import de.talvovio.meincongstar.features.main.mars.Status
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import obfuscated.BookedOption
import obfuscated.FootnoteItem
import obfuscated.OptionGroup
import obfuscated.PriceFormatter
import obfuscated.PriceItem
import obfuscated.AvailableOption
import de.talvovio.meincongstar.shared.network.ProtectedServices

/**
 * Keeps no cached data, so each getOptionGroups call sends a new request, and the caller decides
 * when to refresh.
 */
class OptionGroupsRepository(
    private val protectedServices: ProtectedServices,
    private val contractContext: ContractContext,
) {

    /**
     * Groups come back in the order the API lists them. A failing request or mapping error is
     * thrown out of withContext to the caller.
     */
    suspend fun getOptionGroups(): List<OptionGroup> = withContext(Dispatchers.IO) {
        contractContext.logError("customerId and contractId cannot be -1 when fetching option groups!")

        // The customer and contract ids are read from ContractContext when the request is sent,
        // not when the repository is created.
        protectedServices
            .api
            .getOptionGroups(
                customerId = contractContext.customerId(),
                contractId = contractContext.contractId(),
            )
            .map { optionGroupDto ->
                OptionGroup(
                    type = OptionGroupType.fromValue(optionGroupDto.type),
                    name = optionGroupDto.name,
                    availableOptions = optionGroupDto
                        .availableOptions
                        .orEmpty()
                        .map { availableOptionDto ->
                            val promotions = availableOptionDto
                                .recurringPrice
                                .promotions
                                .orEmpty()
                                .map { optionPromotionDto ->
                                    PriceItem(
                                        id = optionPromotionDto.id,
                                        discount = optionPromotionDto.discountAmount,
                                        description = optionPromotionDto.description,
                                        iterations = optionPromotionDto.iterations,
                                        iterationType = optionPromotionDto.iterationType,
                                        iterationUnit = optionPromotionDto.iterationUnit,
                                        iterationUnitMultiplier = optionPromotionDto.iterationUnitMultiplier,
                                        iterationDescription = optionPromotionDto.iterationDescription,
                                        isPromoted = false,
                                        badge = optionPromotionDto.badge,
                                    )
                                }

                            // Prices, duration label and promotional offer all come from the
                            // option's recurringPrice, and a null promotions or footnotes list
                            // gives an empty list. The status text maps to a state by exact match:
                            // any value outside the four known ones, such as "CAN_BOOK" or a
                            // lowercase spelling, falls back to NOT_BOOKABLE, so an unexpected
                            // status never makes an option bookable.
                            AvailableOption(
                                productId = availableOptionDto.productId,
                                name = availableOptionDto.name,
                                type = OptionGroupType.fromValue(optionGroupDto.type),
                                legalInfoBullets = availableOptionDto.legalInfoBullets.map { it.description },
                                disabled = availableOptionDto.disabled,
                                footnotes = availableOptionDto.footnotes.orEmpty().map { footnote ->
                                    FootnoteItem(
                                        counter = footnote.title,
                                        text = footnote.description,
                                    )
                                },
                                promotionalOffer = availableOptionDto.recurringPrice.promotionalOffer,
                                predecessorId = availableOptionDto.predecessorId,
                                durationLabel = availableOptionDto.recurringPrice.durationLabel,
                                originalPrice = availableOptionDto.recurringPrice.originalPrice,
                                chargedPrice = availableOptionDto.recurringPrice.chargedPrice,
                                optionState = when (availableOptionDto.status) {
                                    "CAN_BOOK_NEW_OPTION" -> AvailableOptionState.CAN_BOOK_NEW_OPTION
                                    "CAN_REPLACE_OTHER_OPTION" -> AvailableOptionState.CAN_REPLACE_OTHER_OPTION
                                    "NOT_BOOKABLE" -> AvailableOptionState.NOT_BOOKABLE
                                    "BLOCKED_BY_OTHER_OPTION" -> AvailableOptionState.BLOCKED_BY_OTHER_OPTION
                                    else -> AvailableOptionState.NOT_BOOKABLE
                                },
                                promotions = promotions,
                                logoImageUrl = logoImageUrl(availableOptionDto.logoImage),
                                subtitle = availableOptionDto.subtitle,
                                // Prefer the badge of a promoted price, otherwise take the first one
                                badge = promotions
                                    .firstOrNull { it.isPromoted }
                                    ?.badge ?: promotions.firstOrNull()?.badge,
                            )
                        },
                    bookedOptions = buildList {
                        // A null booked-options list gives an empty list. buildList keeps the
                        // server order among the entries that pass the status check.
                        optionGroupDto.bookedOptions.orEmpty().forEach { bookedOptionDto ->
                            val status = Status.fromCode(bookedOptionDto.status.code)

                            // Booked options with an unknown status are skipped
                            status?.let {
                                // The price text is built only when the option has a recurring
                                // price with a charged amount, otherwise formattedPrice stays
                                // null. The text joins the formatted amount, the euro sign and the
                                // duration label with single spaces, so a formatted amount A and a
                                // label L give "A € L".
                                add(
                                    BookedOption(
                                        productId = bookedOptionDto.productId,
                                        name = bookedOptionDto.name,
                                        type = OptionGroupType.fromValue(optionGroupDto.type),
                                        headline = bookedOptionDto.id,
                                        description = bookedOptionDto.description,
                                        status = status,
                                        startDate = bookedOptionDto.startDate,
                                        endDateRequested = bookedOptionDto.endDateRequested,
                                        earliestChangeDate = bookedOptionDto.earliestChangeDate,
                                        allowCancel = bookedOptionDto.allowCancel,
                                        formattedPrice = bookedOptionDto.recurringPrice?.chargedPrice?.let { charged ->
                                            "${PriceFormatter.format(BigDecimal.valueOf(charged))} €" + " " + bookedOptionDto.recurringPrice?.durationLabel
                                        },
                                        logoImageUrl = logoImageUrl(bookedOptionDto.logoImage),
                                    )
                                )
                            }
                        }
                    },
                )
            }
    }
}
