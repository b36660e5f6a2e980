/*
 * Exposes image width and height, plus a zero constant and a marker class.
 */
package obfuscated

interface BitmapImage {
    val width: Int

    val height: Int

    object Defaults {
        @JvmField
        val ZERO = 0
    }

    class Marker
}
