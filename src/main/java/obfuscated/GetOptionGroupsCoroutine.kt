/*
 * Fetches the current contract's option groups from the options API and turns each returned group
 * into an OptionGroup. The ids come from the repository's contract session after its requireIds
 * check, and both feed a single getOptionGroups call. Each group's type is resolved once and
 * shared by all of its available and booked options. Available options gain mapped promotions, a
 * bookable state, footnotes and a badge. Booked options gain a parsed status and a formatted price
 * text. Null lists in the response become empty lists, and booked options with an unrecognised
 * status code are dropped.
 */
package obfuscated

import de.talvovio.meincongstar.features.main.mars.Status
import de.talvovio.meincongstar.core.network.mars.options.LegalBulletDto

import java.math.BigDecimal

@WR7
internal suspend fun GetOptionGroupsCoroutine(variable: OptionGroupsRepository): List<OptionGroup> {
    // Runs before the ids are read and sent; its message states the rule that neither id may be
    // -1.
    variable.contractSession.requireIds("customerId and contractId cannot be -1 when fetching option groups!")
    val customerId = variable.contractSession.customerId()
    val contractId = variable.contractSession.contractId()

    // One request returns every group, and the response order is kept, with one OptionGroup per
    // returned group.
    return variable.optionsService.api.getOptionGroups(customerId, contractId).map { OptionGroupDto ->
        val groupType = UspType.fromValue(OptionGroupDto.type)
        // Missing availableOptions or bookedOptions lists give empty lists here, never null.
        OptionGroup(
            groupType,
            OptionGroupDto.name,
            OptionGroupDto.availableOptions.orEmpty().map { AvailableOptionDto ->
                val promotions = AvailableOptionDto.recurringPrice.promotions.orEmpty().map { OptionPromotionDto ->
                    ProductOption(
                        OptionPromotionDto.id,
                        OptionPromotionDto.discountAmount,
                        OptionPromotionDto.description,
                        OptionPromotionDto.iterations,
                        OptionPromotionDto.iterationType,
                        OptionPromotionDto.iterationUnit,
                        OptionPromotionDto.iterationUnitMultiplier,
                        OptionPromotionDto.iterationDescription,
                        false,
                        OptionPromotionDto.badge,
                    )
                }
                // The four known status strings map one to one; any other text falls back to
                // NOT_BOOKABLE, e.g. "UNKNOWN" yields NOT_BOOKABLE.
                val bookAbleState = when (AvailableOptionDto.status) {
                    "CAN_BOOK_NEW_OPTION" -> BookableState.CAN_BOOK_NEW_OPTION
                    "CAN_REPLACE_OTHER_OPTION" -> BookableState.CAN_REPLACE_OTHER_OPTION
                    "NOT_BOOKABLE" -> BookableState.NOT_BOOKABLE
                    "BLOCKED_BY_OTHER_OPTION" -> BookableState.BLOCKED_BY_OTHER_OPTION
                    else -> BookableState.NOT_BOOKABLE
                }
                // Legal bullets keep only their descriptions, each footnote gets a constant 1 as
                // its third argument, and the logo goes through mapLogoImage.
                AvailableOption(
                    AvailableOptionDto.productId,
                    AvailableOptionDto.name,
                    groupType,
                    AvailableOptionDto.legalInfoBullets.map(LegalBulletDto::description),
                    AvailableOptionDto.disabled,
                    AvailableOptionDto.footnotes.orEmpty().map { OptionFootnoteDto ->
                        FootnoteData(
                            OptionFootnoteDto.title,
                            OptionFootnoteDto.description,
                            1,
                        )
                    },
                    AvailableOptionDto.recurringPrice.promotionalOffer,
                    AvailableOptionDto.predecessorId,
                    AvailableOptionDto.recurringPrice.durationLabel,
                    AvailableOptionDto.recurringPrice.originalPrice,
                    AvailableOptionDto.recurringPrice.chargedPrice,
                    bookAbleState,
                    promotions,
                    OptionGroupsRepository.mapLogoImage(AvailableOptionDto.logoImage),
                    AvailableOptionDto.subtitle,
                    promotions.find {
                        // Uses the badge of the first selected promotion, otherwise the last
                        // promotion's badge, and null when there are no promotions; e.g.
                        // unselected promotions with badges A then B give B.
                        it.isSelected
                    }?.badge ?: promotions.lastOrNull()?.badge,
                )
            },
            OptionGroupDto.bookedOptions.orEmpty().mapNotNull { BookedOptionDto ->
                val status = Status.fromCode(BookedOptionDto.status.code) ?: return@mapNotNull null

                // The price text is built only when recurringPrice and chargedPrice are both
                // present, e.g. 9.99 with label L gives the formatted 9.99, a space, the euro
                // sign, a space and L; otherwise it is null.
                BookedOption(
                    BookedOptionDto.productId,
                    BookedOptionDto.name,
                    groupType,
                    BookedOptionDto.id,
                    BookedOptionDto.description,
                    status,
                    BookedOptionDto.startDate,
                    BookedOptionDto.endDateRequested,
                    BookedOptionDto.earliestChangeDate,
                    BookedOptionDto.allowCancel,
                    BookedOptionDto.recurringPrice?.chargedPrice?.let {
                        "${DecimalFormatting.format(BigDecimal.valueOf(it))} \u20ac" +
                            " ${BookedOptionDto.recurringPrice?.durationLabel}"
                    },
                    OptionGroupsRepository.mapLogoImage(BookedOptionDto.logoImage),
                )
            },
        )
    }
}
