package obfuscated

/**
 * Both fields have defaults, so BrushColor() gives the default color and no brush.
 */
@DataClassC
data class BrushColor(
    val color: ColorValue = ColorValue.BrushDefault,
    val brush: BrushSet? = null
) {
    init {
        // The solid brush is created but not stored.
        SolidColorBrush(color)
    }
}
