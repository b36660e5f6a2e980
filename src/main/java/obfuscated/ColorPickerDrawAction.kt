/*
 * Draws the color-picker indicator at the given position with ColorPickerDrawer's default stroke
 * and the color that the captured colors give for the captured enabled flag.
 */
package obfuscated

internal class ColorPickerDrawAction(private val colors: ControlColors, private val enabled: Boolean) : LambdaBase<Unit>(2), TwoArgFunction<Defaults, NoopBudget, Unit> {
    override fun invoke(scope: Defaults, position: NoopBudget) {
        ColorPickerDrawer.drawIndicator(ColorPickerDrawer.instance, scope, position.value, ColorPickerDrawer.defaultStroke, colors.colorFor(enabled, true))
    }
}
