/*
 * Composable lambda body that draws an item icon. It animates the icon's content color between the
 * disabled, selected and unselected colors and provides that color to the icon through
 * LocalContentColor.
 */
package obfuscated

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier

internal class ItemIconContentLambda(
    private val colors: SelectionBoxColors,
    private val selected: Boolean,
    private val enabled: Boolean,
    private val label: (@Composable () -> Unit)?,
    private val alwaysShowLabel: Boolean,
    private val icon: @Composable () -> Unit
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: androidx.compose.runtime.Composer, p2: Int) {
        // When bits 0 and 1 of the changed flags equal 2, no argument changed, so if the composer
        // may skip, the whole group is skipped without working out the color again.
        if ((p2 and 3) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            val contentColor by androidx.compose.animation.animateColorAsState(
                targetValue = when {
                    !enabled -> colors.disabled
                    selected -> colors.selected
                    else -> colors.unselected
                },
                animationSpec = androidx.compose.animation.core.tween<androidx.compose.ui.graphics.Color>(100)
            )
            // The label already describes the item, so the icon is hidden from accessibility
            val modifier = if (label != null && (alwaysShowLabel || selected)) {
                Modifier.clearAndSetSemantics(ChipSemantics)
            } else {
                Modifier
            }
            // The icon reads LocalContentColor, so it is drawn in the animated color rather than a
            // fixed one.
            Box(
                modifier = modifier,
                content = { CompositionLocalProvider(
                    LocalContentColor provides contentColor,
                    content = icon
                ) }
            )
        }
    }
}
