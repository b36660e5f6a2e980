package obfuscated

/**
 * A data class, so equality and copy cover all four fields; headline may be null.
 */
@ModelMarker
data class TextSwitchModel(
    val textId: Int,
    val testTag: String,
    val checked: Boolean,
    val headline: Int?
)
