/*
 * Handler that stores the chosen tile-mode index and pushes the matching GradientStop into the
 * swatch's tileMode flow.
 */
package obfuscated

private class GradientTileModeListener(
    private val gradientColorState: ColorSwatch,
    private val tileModeSelection: MutableState<Int>,
) : Lambda<Unit>(1),
    Function1<Int, Unit> {

    override fun invoke(p1: Int) {
        tileModeSelection.value = p1
        val colorState = gradientColorState
        val selectedItem =
            tileModeSelection.value
        // Index 0 maps to the raw value 0, and indexes 1 and 2 map to Repeated and Mirror. Any
        // other index, including a negative one, maps to Decal.
        val tileMode = when (selectedItem) {
            0 -> 0
            1 -> GradientStop.Repeated
            2 -> GradientStop.Mirror
            else -> GradientStop.Decal
        }
        val tileModeState = colorState.tileMode as MutableStateFlow
        val selectedTileMode = GradientStop(tileMode)
        tileModeState.value = selectedTileMode
    }
}
