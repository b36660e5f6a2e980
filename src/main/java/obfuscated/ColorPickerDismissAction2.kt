/*
 * Zero-argument callback that, when invoked, hands the current color and hex-string state values
 * to onDismiss.
 */
package obfuscated

private class ColorPickerDismissAction2(
    private val onDismiss: (ColorValue, String) -> Unit,
    private val color: StateHolder<ColorValue>,
    private val hexString: StateHolder<String>,
) : Function0<Unit> {
    override fun invoke() {
        onDismiss(color.value, hexString.value)
    }
}
