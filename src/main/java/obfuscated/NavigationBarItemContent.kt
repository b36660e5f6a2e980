/*
 * Holds every argument of a navigation bar item call, so the call can be repeated later as a
 * (Composer, Int) function with the same inputs.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class NavigationBarItemContent(
    private val selected: Boolean,
    private val onClick: () -> Unit,
    private val icon: (Composer, Int) -> Unit,
    private val labelTextStyle: TextStyle,
    private val indicatorShape: Shape,
    private val indicatorWidth: Float,
    private val indicatorHorizontalPadding: Float,
    private val indicatorVerticalPadding: Float,
    private val indicatorToLabelVerticalPadding: Float,
    private val startIconToLabelHorizontalPadding: Float,
    private val topIconItemVerticalPadding: Float,
    private val colors: NavigationItemColors,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val label: ((Composer, Int) -> Unit)?,
    private val badge: ((Composer, Int) -> Unit)?,
    private val iconPosition: Int,
    private val interactionSource: MutableInteractionSource,
    private val changed: Int,
    private val changed1: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Passes all held values through unchanged with the supplied composer. The first changed
        // value has its lowest bit set before ChangedFlags.update, so a changed of 6 becomes 7.
        // changed1 goes to ChangedFlags.update unmodified.
        NavigationBarItems.NavigationBarItemAnchor(selected, onClick, icon, labelTextStyle, indicatorShape,
            indicatorWidth, indicatorHorizontalPadding, indicatorVerticalPadding, indicatorToLabelVerticalPadding,
            startIconToLabelHorizontalPadding, topIconItemVerticalPadding, colors, modifier, enabled, label,
            badge, iconPosition, interactionSource, p1, ChangedFlags.update(changed or 1), ChangedFlags.update(changed1))
    }
}
