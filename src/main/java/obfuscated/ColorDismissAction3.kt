/*
 * A no-argument callback that passes onDismiss a new ColorValue, built from the color state's
 * current value, together with the current hex string.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

internal class ColorDismissAction3(
    private val onDismiss: (ColorValue, String) -> Unit,
    private val colorState: MutableState<ColorValue>,
    private val hexStringState: MutableState<String>
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val valueValue = colorState.getValue().value
        onDismiss.invoke(
            ColorValue(
                value = valueValue
            ),
            hexStringState.getValue()
        )
    }
}
