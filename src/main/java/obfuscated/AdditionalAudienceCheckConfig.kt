/*
 * Holds an on/off flag plus optional context and URL, and turns them into a JSON map value.
 */
package obfuscated

@JsonClass
data class AdditionalAudienceCheckConfig(
  val isEnabled: Boolean,
  val context: FieldValue?,
  val url: String?
) : JsonConvertible {
  override fun toJsonValue2(): FieldValue {
    return jsonMapOf(
      "enabled" to isEnabled,
      "context" to context,
      "url" to url,
    ).toJsonValue()
  }

  companion object
}
