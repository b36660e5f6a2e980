/*
 * Holds the nested shape of a recommendation payload as immutable data classes. Every field has a
 * default, so an absent value becomes an empty string or list, zero, null or an empty nested
 * object. @Keep stops code shrinking from removing or renaming these classes.
 */
package de.talvovio.meincongstar.core.network.mars.recommend

import androidx.annotation.Keep

import de.talvovio.meincongstar.core.network.mars.FootnoteDto
import de.talvovio.meincongstar.core.network.mars.link.LinkDto

/**
 * Only shareMessage, code and links can be null; recurringCosts and friendZone default to empty
 * objects, so callers need no null checks for them.
 */
@Keep
data class RecommendationDto(
    val title: String = "",
    val description: String = "",
    val bullets: List<BulletDto> = emptyList(),
    val footnotes: List<FootnoteDto> = emptyList(),
    val shareMessage: String? = null,
    val code: String? = null,
    val links: LinksDto? = null,
    val recurringCosts: RecurringCostsDto = RecurringCostsDto(),
    val friendZone: FriendZoneDto = FriendZoneDto()
) {
    @Keep
    data class BulletDto(val description: String = "")

    @Keep
    data class LinksDto(val faq: LinkDto? = null)

    @Keep
    data class RecurringCostsDto(
        val recurringPrice: RecurringPriceDto = RecurringPriceDto(),
        val bullets: List<BulletDto> = emptyList()
    ) {
        /**
         * With 0.0 defaults, a missing price looks the same as a free one.
         */
        @Keep
        data class RecurringPriceDto(
            val durationLabel: String = "",
            val originalPrice: Double = 0.0,
            val chargedPrice: Double = 0.0
        )
    }

    @Keep
    data class FriendZoneDto(
        val title: String = "",
        val description: String = "",
        val teaserTitle: String = "",
        val discountLevels: List<DiscountLevelDto> = emptyList()
    ) {
        /**
         * status is free text; no set of allowed values is enforced here.
         */
        @Keep
        data class DiscountLevelDto(
            val title: String = "",
            val description: String = "",
            val durationLabel: String = "",
            val amount: Double = 0.0,
            val status: String = ""
        )
    }
}
