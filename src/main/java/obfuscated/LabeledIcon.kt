/*
 * Builds a custom Layout holding an icon, its decoration, the tagged icon content and an optional
 * tagged label, and defines the paddings and offset used with it. Measuring and placing are left
 * to LabeledIconMeasurePolicy, and the label box also gets a graphics layer from LabelLayerBlock.
 */
package obfuscated

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

val IconSize: Dp = LabelDimens.iconSize
val ItemHorizontalPadding: Dp = 8.dp
val ItemVerticalPadding: Dp = 4.dp
/**
 * Half the difference between indicator width and content size, which is the space on each side
 * that centers the content. The vertical value below is derived the same way from the indicator
 * height.
 */
val IndicatorHorizontalPadding: Dp = (LabelDimens.indicatorWidth - LabelDimens.indicatorContentSize) / 2
val IndicatorVerticalPadding: Dp = (LabelDimens.indicatorHeight - LabelDimens.indicatorContentSize) / 2
val IndicatorVerticalOffset: Dp = 12.dp

@Composable
fun LabeledIcon(
    computeIcon: @Composable () -> Unit,
    iconDecoration: @Composable () -> Unit,
    content: @Composable () -> Unit,
    label: (@Composable () -> Unit)?,
    isEnabled: Boolean,
    onClick: () -> Unit
) {
    // Rebuilt only when onClick, label or isEnabled changes, so recompositions reuse the same
    // policy.
    val measurePolicy = remember(onClick, label, isEnabled) {
        LabeledIconMeasurePolicy(onClick, label, isEnabled)
    }
    Layout(
        content = {
            computeIcon()
            iconDecoration()
            Box(Modifier.layoutId("icon")) { content() }

            if (label != null) {
                val labelLayer = remember(onClick, isEnabled) {
                    LabelLayerBlock(onClick, isEnabled)
                }
                // Horizontal padding of half ItemHorizontalPadding, which is 4 dp on each side.
                Box(
                    Modifier.layoutId("label")
                        .graphicsLayer(labelLayer)
                        .padding(horizontal = ItemHorizontalPadding / 2)
                ) { label() }
            }
        },
        measurePolicy = measurePolicy
    )
}
