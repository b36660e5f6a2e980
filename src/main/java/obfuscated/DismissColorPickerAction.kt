/*
 * A zero-argument callback that reads the current color and hex text from the two state holders at
 * call time and passes both to onDismiss.
 */
package obfuscated

import kotlin.jvm.functions.Function0

internal class DismissColorPickerAction(
    @JvmField val onDismiss: Callback2<ColorValue, String, UnitValue>,
    @JvmField val colorDelegate: StateHolder<ColorValue>,
    @JvmField val hexStringDelegate: StateHolder<String>
) : LambdaBase<UnitValue>(0), Function0<UnitValue> {

    override fun invoke(): UnitValue {
        val onDismiss = this.onDismiss
        val color = colorDelegate.value.value
        onDismiss.invoke(ColorValue(color), hexStringDelegate.value)
        return UnitValue
    }
}
