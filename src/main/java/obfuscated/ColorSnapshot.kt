/*
 * Copies the palette's foreground and background values into fields when each instance is
 * constructed.
 */
package obfuscated

class ColorSnapshot {

    @JvmField
    val foreground: Long = AppDimens.palette.foreground

    @JvmField
    val background: Long = AppDimens.palette.background
}
