package obfuscated

/**
 * The possible types of pointer event.
 */
@JvmInline
value class PointerEventType internal constructor(
    @Suppress("unused") private val value: Int,
) {
    /**
     * Only the six companion values print a name; any other wrapped value prints Unknown.
     */
    override fun toString(): String = when (this) {
        Press -> "Press"
        Release -> "Release"
        Move -> "Move"
        Enter -> "Enter"
        Exit -> "Exit"
        Scroll -> "Scroll"
        else -> "Unknown"
    }

    /**
     * Each constant wraps a distinct Int from 1 to 6, so no two types compare equal.
     */
    companion object {
        /** An event type that represents a "finger down" or "mouse button down" action */
        val Press = PointerEventType(1)

        /** An event type that represents a "finger up" or "mouse button up" action */
        val Release = PointerEventType(2)

        /** An event type that represents a "finger changes location" or "mouse moves" action */
        val Move = PointerEventType(3)

        /** An event type that represents a "moves into the bounds" or "hover starts" action */
        val Enter = PointerEventType(4)

        /** An event type that represents a "moves out of the bounds" or "hover ends" action */
        val Exit = PointerEventType(5)

        val Scroll = PointerEventType(6)
    }
}
