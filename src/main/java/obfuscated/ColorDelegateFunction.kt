package obfuscated

/**
 * Returns the current color held by its state.
 */
internal class ColorDelegateFunction(
    /**
     * The state holding the color.
     */
    private val colorState: ValueState<ColorValue>
) : () -> ColorValue {

    override fun invoke(): ColorValue {
        // Reads the state on every call and wraps its packed value in a new ColorValue.
        val packed = colorState.value.packed
        return ColorValue(packed)
    }
}
