package obfuscated

/**
 * Holds a single shared [ImageVector] instance, or null while none is set.
 */
object SharedHolder {
    /**
     * Starts null, and any caller can replace or clear it.
     */
    var instance: ImageVector? = null
}
