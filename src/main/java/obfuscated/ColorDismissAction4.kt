/*
 * Zero-argument callback that passes the current color and hex string to onDismiss, reading both
 * states at call time rather than at construction.
 */
package obfuscated

private class ColorDismissAction4(
    val onDismiss: (ColorSpace, String) -> Unit,
    val color: MutableValueState<ColorSpace>,
    val hexString: MutableValueState<String>,
) : () -> Unit {
    override fun invoke() {
        onDismiss(
            color.value,
            hexString.value
        )
    }
}
