/*
 * Callback for a color edit. It passes the raw color value and the color holder to
 * ParcelUtil.setColor, then stores the new hex string in its own holder.
 */
package obfuscated

internal class HexColorChangeLambda(
    internal val colorDelegate: StateHolder<ColorValue>,
    internal val hexStringDelegate: StateHolder<String>
) : LambdaBase<UnitResult>(2), TwoArgFunction<ColorValue, String, UnitResult> {

    override fun invoke(colorValue: ColorValue, hexChange: String): UnitResult {
        val color = colorValue.value
        ParcelUtil.setColor(color, colorDelegate)
        this.hexStringDelegate.setValue(hexChange)
        return UnitResult.INSTANCE
    }
}
