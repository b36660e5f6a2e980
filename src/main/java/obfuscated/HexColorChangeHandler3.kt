/*
 * Handles a color change by storing the color's packed value in one state and the new hex string
 * in another.
 */
package obfuscated

private class HexColorChangeHandler3(
        private val colorDelegate: MutableValueState<ColorSpace>,
        private val hexStringDelegate: MutableValueState<String>,
) : Function2<ColorSpace, String, Unit> {
    override fun invoke(color: ColorSpace, hexChange: String) {
        HashCombiner.setLongValue(color.packedValue, colorDelegate)
        hexStringDelegate.value = hexChange
    }
}
