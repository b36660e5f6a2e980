package de.talvovio.meincongstar.features.recommend

import de.talvovio.meincongstar.core.ui.components.ContentState
import obfuscated.FormattedPrice
import obfuscated.RecommendationState.FriendZone.DiscountLevel

/**
 * What the recommendation screen shows, as RecommendationViewModel derives it from the contract's
 * referral data: the header, the current tariff's price, the friend zone's visible levels and the
 * code (a null code shows the button that makes one).
 */
data class RecommendationUiState(
    val title: String?,
    val description: String?,
    val bullets: List<String>,
    val shareMessage: String?,
    val recommendationCode: String?,
    val friendZoneTitle: String,
    val discountLevels: List<DiscountLevel>,
    val hasDiscountCard: FormattedPrice,
    val contentState: ContentState,
) {
    val codes: List<String?> get() = listOf(recommendationCode)
}
