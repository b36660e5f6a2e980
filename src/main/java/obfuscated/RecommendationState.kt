package obfuscated

import de.talvovio.meincongstar.core.domain.Link
import de.talvovio.meincongstar.core.network.mars.FootnoteDto
import de.talvovio.meincongstar.features.recommend.data.DiscountStatus

/**
 * The recommend-a-friend data of the selected contract, as RecommendationRepository maps it from
 * the backend's RecommendationDto.
 */
data class RecommendationState(
    val title: String = "",
    val description: String = "",
    val bullets: List<Bullet> = emptyList(),
    val footnotes: List<Footnote> = emptyList(),
    val shareMessage: String? = null,
    val code: String? = null,
    val links: Links? = null,
    val recurringCosts: RecurringCosts = RecurringCosts(),
    val friendZone: FriendZone = FriendZone(),
) {
    data class Bullet(val description: String)

    data class Links(val faq: Link?)

    data class RecurringCosts(
        val recurringPrice: RecurringPrice = RecurringPrice("", 0.0, 0.0),
        val bullets: List<Bullet> = emptyList(),
    )

    data class FriendZone(
        val title: String = "",
        val description: String = "",
        val teaserTitle: String = "",
        val discountLevels: List<DiscountLevel> = emptyList(),
    ) {
        data class DiscountLevel(
            val index: Int,
            val title: String,
            val description: String,
            val price: PriceLabel,
            val status: DiscountStatus,
        )
    }
}

/** A recurring price: what the tariff costs regularly and what is charged after the discount. */
data class RecurringPrice(
    val durationLabel: String,
    val originalPrice: Double,
    val chargedPrice: Double,
)

/** An amount as shown: the whole amount, its formatted form and the period it is for. */
data class PriceLabel(
    val amount: String,
    val formattedAmount: String,
    val durationLabel: String,
)

/** The referral code made for the contract and the message that shares it. */
data class RecommendationCodeResult(
    val promotionCode: String?,
    val shareMessage: String?,
)

fun FootnoteDto.asUiModel() = Footnote(indexNumber, title, description, forOption)
