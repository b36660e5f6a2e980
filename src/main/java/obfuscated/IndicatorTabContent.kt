/*
 * Composable lambda that captures the arguments of one indicatorItemLayout call and replays them
 * when invoked. This lets the tab item be recomposed on its own with its icon, label, indicator
 * styling and padding values.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class IndicatorTabContent(
    private val interactionSource: InteractionSourceRef,
    private val indicatorColor: Long,
    private val indicatorShape: ShapeSpec,
    private val icon: (Composer, Int) -> Unit,
    private val iconPosition: Int,
    private val label: (Composer, Int) -> Unit,
    private val animationProgress: () -> Float,
    private val indicatorHorizontalPadding: Float,
    private val indicatorVerticalPadding: Float,
    private val indicatorToLabelVerticalPadding: Float,
    private val startIconToLabelHorizontalPadding: Float,
    private val topIconItemVerticalPadding: Float,
    private val changed: Int,
    private val changed1: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The flags passed to invoke are ignored. The stored masks are used instead: the lowest
        // bit of the first is forced on, and both go through normalizeChangedFlags before the
        // call.
        indicatorItemLayout(
            interactionSource,
            indicatorColor,
            indicatorShape,
            icon,
            iconPosition,
            label,
            animationProgress,
            indicatorHorizontalPadding,
            indicatorVerticalPadding,
            indicatorToLabelVerticalPadding,
            startIconToLabelHorizontalPadding,
            topIconItemVerticalPadding,
            composer,
            normalizeChangedFlags(changed or 1),
            normalizeChangedFlags(changed1)
        )
    }
}
