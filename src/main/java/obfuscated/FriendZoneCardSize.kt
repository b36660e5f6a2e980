package obfuscated

/**
 * Represents a card size using explicit width and height.
 *
 * @property width Width of the card
 * @property height Height of the card
 */
@DataClassAnnotation
data class FriendZoneCardSize(
    val width: Float,
    val height: Float
)
