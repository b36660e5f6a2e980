/*
 * Holds a tariff name, bullet list and formatted price with value equality: equals compares all
 * three fields in turn, and toString prints each one.
 */
package obfuscated

class CurrentDiscountExplanationUiState(
  val currentTariff: String,
  val bullets: List<Any>,
  val formattedPrice: FormattedPrice
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is CurrentDiscountExplanationUiState) {
      return false
    }
    if (currentTariff != other.currentTariff) {
      return false
    }
    if (!bullets.equals(other.bullets)) {
      return false
    }
    if (!formattedPrice.equals(other.formattedPrice)) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // The tariff hash times 31 seeds the combination with the bullets, and the price hash is added
    // last.
    return formattedPrice.hashCode() + HashUtil.combine(bullets, currentTariff.hashCode() * 31, 31)
  }

  override fun toString(): String {
    return "CurrentDiscountExplanationUiState(currentTariff=" + currentTariff + ", bullets=" + bullets + ", formattedPrice=" + formattedPrice + ")"
  }

}
