package obfuscated

/**
 * Platform related text style information.
 *
 * @param spanStyle platform span style, may be null
 * @param paragraphStyle platform paragraph style, may be null
 *
 */
@DataClassAnnotation
class PlatformTextStyleHolder(
    val spanStyle: SpanStyle?,
    val paragraphStyle: ParagraphStyle?
) {

    /**
     * The no-arg form has no span style and uses ParagraphStyle(0).
     */
    constructor() : this(null, ParagraphStyle(0))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlatformTextStyleHolder) return false

        if (paragraphStyle != other.paragraphStyle) return false
        if (spanStyle != other.spanStyle) return false

        return true
    }

    override fun hashCode(): Int {
        // A null component hashes as 0, so two all-null holders both hash to 0. Both fields
        // compared in equals feed the hash, so equal holders hash equally.
        var result = spanStyle?.hashCode() ?: 0
        result = 31 * result + (paragraphStyle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Prints the name PlatformTextStyle rather than this class's name.
        return "PlatformTextStyle(" +
                "spanStyle=$spanStyle, " +
                "paragraphSyle=$paragraphStyle" +
                ")"
    }
}
