/*
 * UI state for the friend zone explanation. The no-argument constructor gives empty levels, empty
 * texts, no card size and level zero.
 */
package obfuscated

@DataClassAnnotation
public data class FriendZoneExplanationUiState(public val discountLevels: List<Any>, public val title: String, public val description: String, public val friendZoneCardSize: CardSize?, public val titleCurrentLevel: Int) {
    public constructor() : this(emptyList(), "", "", null, 0)
}
