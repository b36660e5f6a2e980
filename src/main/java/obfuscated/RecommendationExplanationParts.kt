package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import obfuscated.RecommendationState.FriendZone.DiscountLevel

/** What the current discount explanation shows: the tariff, its cost bullets and its price. */
data class CurrentDiscountUiState(
    val formattedPrice: FormattedPrice,
    val currentTariff: String,
    val bullets: List<String>,
)

/** What the friend zone explanation shows: its title and text and every discount level. */
data class FriendZoneUiState(
    val discountLevels: List<DiscountLevel>,
    val title: String,
    val description: String,
    val friendZoneCardWidth: Float?,
)

/** The explanations' margins: default, small vertical, very small horizontal and vertical. */
@Composable
fun defaultMargin(): Dp = 16.dp

@Composable
fun defaultVerticalSmallMargin(): Dp = 8.dp

@Composable
fun verySmallHorizontalMargin(): Dp = 4.dp

@Composable
fun verySmallVerticalMargin(): Dp = 4.dp

/**
 * A price's parts for the price view: its labels, the original (struck) price, the text beside the
 * price, the price charged and the price it starts from, and a footnote.
 */
data class PriceInfo(
    val mainLabel: String?,
    val bottomLabel: String?,
    val originalPrice: String?,
    val fromText: String?,
    val updatedPrice: String?,
    val fromPrice: String?,
    val footnote: String?,
)
