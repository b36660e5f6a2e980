/*
 * Reacts to a tapped swatch, given its index and its color. It stores the color as current,
 * reports it to the caller, records where the swatch is, and builds a new tone list from the
 * chosen color.
 */
package obfuscated

/**
 * Handles the selection of a color swatch in the color picker.
 */
internal class ColorSelectLambda(
    onColorChange: (Color) -> Unit,
    colorSelectionIndex: ColorSelectionIndex,
    currentColor: MutableState<Color>,
    colorSwatchIndex: MutableState<Int>,
    m3Tones: MutableState<List<Color>>,
) : Lambda<Unit>(2), (Int, Color) -> Unit {
    private val onColorChange: (Color) -> Unit = onColorChange
    private val colorSelectionIndex: ColorSelectionIndex = colorSelectionIndex
    private val currentColor: MutableState<Color> = currentColor
    private val colorSwatchIndex: MutableState<Int> = colorSwatchIndex
    private val m3Tones: MutableState<List<Color>> = m3Tones

    override fun invoke(p1: Int, p2: Color) {
        val index = p1
        val color = p2
        currentColor.value = color
        onColorChange.invoke(color)
        // Picking a swatch always resets the palette index to 0. The shared selection index and
        // the swatch index state then both hold the tapped index.
        colorSelectionIndex.paletteIndex = 0
        colorSelectionIndex.swatchIndex = index
        colorSwatchIndex.value = index
        m3Tones.value = ColorTones.generate(color)
    }
}
