/*
 * A zero-argument callback that, when invoked, passes the current values of the colour and
 * hex-string states to onDismiss.
 */
package obfuscated

private class ColorPickerConfirmAction(
    private val onDismiss: (Color, String) -> Unit,
    private val colorDelegate: State<Color>,
    private val hexStringDelegate: State<String>,
) : () -> Unit {

    override fun invoke() {
        onDismiss(colorDelegate.value, hexStringDelegate.value)
    }
}
