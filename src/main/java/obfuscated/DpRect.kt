package obfuscated

/**
 * A 2D Rectangle defined by four [Dp] values for the left, top, right, and bottom edges
 *
 * @param left [Dp] value for the left vertical edge
 * @param top [Dp] value for the upper horizontal edge
 * @param right [Dp] value for the right vertical edge
 * @param bottom [Dp] value for the lower horizontal edge
 */
@GeneratedMarker
@Immutable
data class DpRect(val left: Dp, val top: Dp, val right: Dp, val bottom: Dp) {

    /**
     * The empty companion gives a receiver for extension members written as DpRect.Companion
     * functions.
     */
    companion object
}
