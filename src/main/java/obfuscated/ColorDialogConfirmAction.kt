/*
 * No-argument callback that reads the current color and hex string from their observable holders
 * and passes both, in that order, to onDismiss.
 */
package obfuscated

private class ColorDialogConfirmAction(
    private val onDismiss: (ColorValue, String) -> Unit,
    private val colorDelegate: ObservableValue<ColorValue>,
    private val hexStringDelegate: ObservableValue<String>,
) : () -> Unit {
    override fun invoke() {
        val value: ColorValue = colorDelegate.value
        this@ColorDialogConfirmAction.onDismiss.invoke(
            value,
        hexStringDelegate.value
        )
    }
}
