/*
 * Reads the color and hex string states when invoked, not when constructed. It rewraps the raw
 * color value in a new ColorValue before calling onDismiss.
 */
package obfuscated

internal class ColorDismissAction(
        @JvmField val onDismiss: (ColorValue, String) -> Unit,
        @JvmField val colorState: MutableValue<ColorValue>,
        @JvmField val hexStringState: MutableValue<String>) : () -> Unit {
    override fun invoke() {
        val dismiss = onDismiss
        val color = colorState.value.value
        dismiss.invoke(ColorValue(color), hexStringState.value)
    }
}
