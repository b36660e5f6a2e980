/*
 * Turns a packed Long colour into an uppercase "#AARRGGBB" string: each channel read through
 * ColorChannels is multiplied by 255 and truncated, so an alpha of 0.5 becomes 127, written "7F".
 */
package obfuscated

import java.util.Locale

object ColorHexFormat {
  fun toArgbHex(color: Long): String {
    val alpha = ColorChannels.alpha(color)
    val f = 255f
    val intA = (alpha * f).toInt()
    val red = (ColorChannels.red(color) * f).toInt()
    val green = (ColorChannels.green(color) * f).toInt()
    val blue = (ColorChannels.blue(color) * f).toInt()
    val locale = Locale.ROOT
    val objects = arrayOfNulls<Any>(4)
    objects[0] = intA
    objects[1] = red
    objects[2] = green
    objects[3] = blue
    val format = String.format(locale, "#%02X%02X%02X%02X", *objects)
    return format
  }
}
