/*
 * Draw callback that paints the toggle indicator at the budget's position, coloured for the
 * enabled state.
 */
package obfuscated

private class ToggleColorsLambda(
    private val colors: ToggleColors,
    private val enabled: Boolean,
) : Function2<Defaults, NoopBudget, Unit> {
    override fun invoke(defaults: Defaults, budget: NoopBudget) {
        val position = budget.value
        val color = colors.colorFor(enabled, true)
        ToggleIndicator.draw(defaults, position, ToggleIndicator.baseSize, color)
    }
}
