/*
 * Data class holding one contentGroup string, with the generated equality, hashing and copy.
 */
package obfuscated

data class WebViewTrackingData(
    val contentGroup: String,
)
