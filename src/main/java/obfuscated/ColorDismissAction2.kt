/*
 * No-argument callback that reads the current color and hex string from the two state delegates
 * and hands both to onDismiss.
 */
package obfuscated

import kotlin.jvm.functions.Function0

class ColorDismissAction2(
    private val onDismiss: TwoArgFunction<ColorSpace, String, Unit>,
    private val colorDelegate: MutableValueState<ColorSpace>,
    private val hexStringDelegate: MutableValueState<String>
) : LambdaBase<Unit>(0), Function0<Unit> {
    override fun invoke(): Unit {
        // A fresh ColorSpace is built from the stored color's a field.
        val currentColor: ColorSpace = ColorSpace(colorDelegate.getValue().a)
        onDismiss.invoke(currentColor, hexStringDelegate.getValue())
    }
}
