/*
 * Copies the default palette's accent and base values once, at construction.
 */
package obfuscated

@TypeTag
class ColorPair {
    val first: Long
    val second: Long

    init {
        val palette = PaletteDefaults.palette
        first = palette.accent
        second = palette.base
    }
}
