/*
 * Two-argument callback that first writes the received color's packed Long into colorDelegate
 * through ParcelUtil.setColor, then stores the hex string in hexStringDelegate.
 */
package obfuscated

import kotlin.jvm.functions.Function2

internal class ColorHexChangeHandler(
    private val colorDelegate: MutableState<ColorValue>,
    private val hexStringDelegate: MutableState<String>
) : Lambda<Unit>(2), Function2<ColorValue, String, Unit> {
    override fun invoke(p1: ColorValue, p2: String) {
        val colorValue: Long = p1.packedValue
        val hexString: String = p2
        ParcelUtil.setColor(colorValue, colorDelegate)
        hexStringDelegate.value = hexString
    }
}
