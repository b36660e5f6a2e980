package obfuscated

/**
 * Holds the shared constant ZERO, equal to 0.
 */
@ObjectMarker
object Defaults {
    @JvmField
    val ZERO = 0
}
