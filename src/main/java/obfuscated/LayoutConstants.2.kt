package obfuscated

/**
 * One shared ZERO_PADDING instance serves every caller instead of new objects.
 */
object LayoutConstants {

    /**
     * A [LabelStyle] with all four values set to zero.
     */
    val ZERO_PADDING = LabelStyle(0, 0, 0, 0)
}
