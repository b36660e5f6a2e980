package obfuscated

import kotlin.jvm.internal.Lambda

internal class ColorDismissAction(
    private val onDismiss: (ColorValue, String) -> Unit,
    private val colorState: ValueState<ColorValue>,
    private val hexStringState: ValueState<String>,
) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Both states are read at dismiss time, so the callback gets their current values.
     */
    override fun invoke() {
        val selectedColor = colorState.value
        onDismiss(
            selectedColor,
            hexStringState.value
        )
    }
}
