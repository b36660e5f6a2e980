package obfuscated

/**
 * Holds one unique object, compared by identity only.
 */
@GeneratedMarker
object SentinelHolder {
    @JvmField
    val SENTINEL = Any()
}
