package obfuscated

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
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
        @Parcelize
        data class DiscountLevel(
            val index: Int,
            val title: String,
            val description: String,
            val price: PriceLabel,
            val status: DiscountStatus,
        ) : Parcelable
    }
}

/** A recurring price: what the tariff costs regularly and what is charged after the discount. */
data class RecurringPrice(
    val durationLabel: String,
    val originalPrice: Double,
    val chargedPrice: Double,
)

/** An amount as shown: the whole amount, its formatted form and the period it is for. */
@Parcelize
data class PriceLabel(
    val amount: String,
    val formattedAmount: String,
    val durationLabel: String,
) : Parcelable {
    /** The formatted amount's whole part ("1" of "1,00 €"). */
    val leading: String get() = formattedAmount.substringBefore(',').trim()

    /** The formatted amount's decimal part with its comma (",00" of "1,00 €"). */
    val trailing: String get() = formattedAmount.substringAfter(',', "").takeWhile { it.isDigit() }.let { if (it.isEmpty()) "" else ",$it" }

    /** The currency sign that ends the formatted amount. */
    val currency: String get() = formattedAmount.trim().takeLastWhile { !it.isDigit() && !it.isWhitespace() }
}

/** The referral code made for the contract and the message that shares it. */
data class RecommendationCodeResult(
    val promotionCode: String?,
    val shareMessage: String?,
)

fun FootnoteDto.asUiModel() = Footnote(indexNumber, title, description, forOption)
