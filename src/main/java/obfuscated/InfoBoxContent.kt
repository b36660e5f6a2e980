package obfuscated

/**
 * The test tags of an InfoBox's image and text. Minimal, written by the dash helper in core's place
 * (core owns the card components) so the prepaid balance card compiles; core's InfoBox.kt names more.
 */
data class InfoBoxContent(
    val imageContentTag: String,
    val labelTestTag: String,
)
