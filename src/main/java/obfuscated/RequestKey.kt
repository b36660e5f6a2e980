package obfuscated

/**
 * The data class which contains fields which constitute a unique key.
 */
@DataClassAnnotation
data class RequestKey(
  val httpMethod: String?,
  val uri: String?,
  val cacheControlHeader: String?,
  val body: String?
)
