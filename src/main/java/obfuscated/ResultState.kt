/*
 * Sealed outcome of a balance load: success carries formatted price text, an optional timestamp
 * and hint, and display flags, while error carries a title and description.
 */
package obfuscated

sealed class ResultState {

  data class Success(
    val recurringPrice: String,
    val recurringPriceFraction: String,
    val lastUpdated: String?,
    val lowBalance: Boolean,
    val isTopUpButtonVisible: Boolean,
    val hint: String?,
    val contentDescription: String
  ) : ResultState() {
    // hint comes before isTopUpButtonVisible here, unlike in the constructor
    override fun hashCode(): Int {
      // Standard 31-multiplier hash over every constructor property, with null optionals adding 0,
      // so objects equal under the generated equals still hash equally.
      var result = recurringPrice.hashCode()
      result = result * 31 + recurringPriceFraction.hashCode()
      result = result * 31 + (lastUpdated?.hashCode() ?: 0)
      result = result * 31 + lowBalance.hashCode()
      result = result * 31 + (hint?.hashCode() ?: 0)
      result = result * 31 + isTopUpButtonVisible.hashCode()
      result = result * 31 + contentDescription.hashCode()
      return result
    }

    /**
     * Also lists hint before isTopUpButtonVisible, matching the hash order.
     */
    override fun toString(): String =
      "Success(recurringPrice=$recurringPrice, recurringPriceFraction=$recurringPriceFraction, " +
        "lastUpdated=$lastUpdated, lowBalance=$lowBalance, hint=$hint, " +
        "isTopUpButtonVisible=$isTopUpButtonVisible, contentDescription=$contentDescription)"
  }

  /**
   * Uses the generated equals, hashCode and toString over both strings.
   */
  data class Error(
    val errorTitle: String,
    val errorDescription: String
  ) : ResultState()
}
