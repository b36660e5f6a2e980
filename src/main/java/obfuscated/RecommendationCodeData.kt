/*
 * Carries an optional code and share message, both of which default to null.
 */
package obfuscated

@DataClass
data class RecommendationCodeData(
  val code: String? = null,
  val shareMessage: String? = null
)
