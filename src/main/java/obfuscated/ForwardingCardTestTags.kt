/*
 * Data class of tag strings in which title and icon are required and the rest default to null.
 */
package obfuscated

@TypeMarker
data class ForwardingCardTestTags(
    val title: String,
    val text: String? = null,
    val icon: String,
    val image: String? = null,
    val infoText: String? = null,
    val labelText: String? = null,
)
