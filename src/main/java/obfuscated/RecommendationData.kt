/*
 * Immutable model of a recommendation: title, description, bullet points, footnotes, optional
 * share message, code and FAQ link, recurring costs, and a friend zone with ranked discount
 * levels. Each nested type defaults to empty strings, empty lists or a zero Price2. The
 * no-argument constructor builds a fully empty instance from those same values, with every
 * nullable field set to null. Only DiscountLevel is Parcelable, through @Parcelize.
 */
package obfuscated

import android.os.Parcelable
import de.talvovio.meincongstar.core.domain.Link
import kotlinx.parcelize.Parcelize

@DataClassAnnotation
data class RecommendationData(
    val title: String,
    val description: String,
    val bullets: List<Bullet>,
    val footnotes: List<String>,
    val shareMessage: String?,
    val code: String?,
    val links: RecommendationLinks?,
    val recurringCosts: RecurringCosts,
    val friendZone: FriendZone
) {

    @DataClassAnnotation
    data class Bullet(val description: String = "")

    @DataClassAnnotation
    data class RecommendationLinks(val faq: Link? = null)

    @DataClassAnnotation
    data class FriendZone(
        val title: String = "",
        val description: String = "",
        val teaserTitle: String = "",
        val discountLevels: List<DiscountLevel> = emptyList()
    ) {

        @Parcelize
        @DataClassAnnotation
        data class DiscountLevel(
            val position: Int,
            val title: String,
            val description: String,
            val formattedPrice: FormattedPrice,
            val status: DiscountStatus
        ) : Parcelable
    }

    @DataClassAnnotation
    data class RecurringCosts(
        val recurringPrice: Price2 = Price2("", 0.0, 0.0),
        val bullets: List<String> = emptyList()
    )

    /**
     * Gives an empty placeholder instance: blank text, empty lists, null share message, code and
     * links, and a Price2 of empty text and two zeros.
     */
    constructor() : this(
        title = "",
        description = "",
        bullets = emptyList(),
        footnotes = emptyList(),
        shareMessage = null,
        code = null,
        links = null,
        recurringCosts = RecurringCosts(
            recurringPrice = Price2("", 0.0, 0.0),
            bullets = emptyList()
        ),
        friendZone = FriendZone(
            title = "",
            description = "",
            teaserTitle = "",
            discountLevels = emptyList()
        )
    )
}
