package de.talvovio.meincongstar.core.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.RadioButtonColors
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/**
 * Outer touch and ripple size of the button; every other dimension below is derived from it.
 */
private val OuterSize = 24.dp

private val Padding = 2.dp

/**
 * Drawn circle size after padding both sides: 24 - 2*2 = 20dp, which fills the 24dp box left after
 * padding.
 */
private val InnerSize = OuterSize - (Padding * 2)

private val Radius = InnerSize / 2

/**
 * Selected dot diameter of 12dp, so the animated dot radius targets 6dp.
 */
private val DotSize = OuterSize / 2f

/**
 * The ring stroke equals the padding, 2dp.
 */
private val StrokeWidth = Padding

/**
 * Composable that represents a radio button, which is either in a selected or unselected state.
 * It's implemented using a [Canvas] that draws a filled background circle, an outer ring with a
 * [Stroke], and an inner circle with a [Fill] when selected. The colors used depend on the
 * [enabled] and [selected] state that are passed in.
 *
 * @param selected whether this radio button is selected or not
 * @param onClick called when this radio button is clicked. If `null`, then this radio button
 * will not be interactable, unless something else handles its click events.
 * @param modifier the [Modifier] to be applied to this radio button
 * @param enabled controls the enabled state of this radio button. When `false`, this component will
 * not respond to user input, and it will appear visually disabled and disabled to accessibility
 * services.
 * @param interactionSource the [MutableInteractionSource] representing the stream of [Interaction]s
 * for this radio button. You can create and pass in your own remembered
 * [MutableInteractionSource] if you want to observe [Interaction]s and customize the
 * appearance / behavior of this radio button in different states.
 * @param colors [RadioButtonColors] from [RadioButtonDefaults.colors] that will be used to resolve
 * the color used for this radio button in different states.
 * @param backgroundColor the color used to fill the circle behind the ring.
 */
@Composable
internal fun RadioButton(
    selected: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: RadioButtonColors = RadioButtonDefaults.colors(),
    backgroundColor: Color = Color.White
) {
    // Click handling and the minimum touch size are only added when onClick is given, so a null
    // onClick leaves a plain 24dp drawing for a parent row to handle clicks.
    val radioModifier = modifier.let {
        if (onClick != null) {
            it
                .minimumInteractiveComponentSize()
                .selectable(
                    selected = selected,
                    interactionSource = interactionSource,
                    indication = ripple(bounded = false, radius = OuterSize),
                    enabled = enabled,
                    role = Role.RadioButton,
                    onClick = onClick
                )
        } else {
            it
        }
    }
        .wrapContentSize(Alignment.Center)
        .padding(Padding)
        .size(InnerSize)

    // Color is resolved before drawing so the ring and the dot always share it.
    val radioColor = colors.radioColor(enabled, selected)

    // Draw the radio button
    val dotRadius by animateDpAsState(
        targetValue = if (selected) DotSize / 2 else 0.dp,
        animationSpec = tween(durationMillis = 100)
    )
    Canvas(radioModifier) {
        val strokeWidth = StrokeWidth.toPx()
        val radius = Radius.toPx()
        // A stroke is centred on its path, so the ring radius is pulled in by half the stroke to
        // keep it inside the 20dp box: 10 - 1 = 9dp.
        val inset = strokeWidth / 2

        // The background is drawn first so the ring and dot paint over it.
        drawCircle(
            color = backgroundColor,
            radius = radius - inset,
        )

        drawCircle(
            color = radioColor.value,
            radius = radius - inset,
            style = Stroke(strokeWidth)
        )
        // Skips the dot once the shrink animation reaches zero; the inset would otherwise give a
        // negative radius.
        if (dotRadius > 0.dp)
            drawCircle(
                color = radioColor.value,
                radius = dotRadius.toPx() - inset,
            )
    }
}
