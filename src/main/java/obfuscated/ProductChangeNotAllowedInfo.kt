/*
 * Optional message and URL, each of which may be null independently.
 */
package obfuscated

data class ProductChangeNotAllowedInfo(
    val message: String?,
    val additionalInformationURL: String?
)
