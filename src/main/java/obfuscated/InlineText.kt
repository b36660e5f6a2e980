package obfuscated

/**
 * Data class pairing an id with its DateRangeHolder content.
 */
@AnnotationC
data class InlineText(
    val id: String,
    val content: DateRangeHolder
)
