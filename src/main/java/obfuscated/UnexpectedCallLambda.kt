/*
 * Any call throws IllegalStateException with the message "unexpected", and all four arguments are
 * ignored.
 */
package obfuscated

// Objects

@GeneratedMarker
object UnexpectedCallLambda: (ChannelSegment, Int, Any?, Long) -> Any? {
    override fun invoke(
        segment: ChannelSegment,
        p1: Int,
        p2: Any?,
        p3: Long
    ): Any? {
        error("unexpected")
    }
}
