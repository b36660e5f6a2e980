/*
 * Holds nine read-only values; as a data class it derives equals, hashCode and copy from all nine
 * constructor properties, while toString is written out by hand.
 */
package obfuscated

public data class RecommendationUiData(
    val title: String?,
    val description: String?,
    val bullets: ArrayList<*>?,
    val shareMessage: String?,
    val code: String?,
    val friendZoneTeaserTitle: String,
    val discountLevels: List<*>,
    val formattedPrice: FormattedPrice,
    val currentActivePositionForTalkback: Int) {

  /**
   * Prints every property, nullable ones as null, including code and shareMessage.
   */
  override fun toString(): String {
    return "RecommendationUiData(title=" + this.title + ", description=" + this.description + ", bullets=" + this.bullets + ", shareMessage=" + this.shareMessage + ", code=" + this.code + ", friendZoneTeaserTitle=" + this.friendZoneTeaserTitle + ", discountLevels=" + this.discountLevels + ", formattedPrice=" + this.formattedPrice + ", currentActivePositionForTalkback=" + this.currentActivePositionForTalkback + ")"
  }
}
