package obfuscated

/**
 * The class that contains both transformed text and offset mapping.
 */
data class TransformedText(
    val text: TextFieldState,
    val offsetMapping: OffsetMapping
)
