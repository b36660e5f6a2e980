/*
 * Draws a clickable color card with the color's name, its hex code and a copy button, plus a body
 * shown when expanded. Tapping the card runs ToggleExpandedAction on the remembered isExpanded
 * flag, which changes the card's corner percentage and size value and reveals ColorSwatchBody
 * through AnimatedVisibility.
 */
package obfuscated

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ColorSwatch(modifier: Modifier = Modifier, colorData: UiState) {
    val clipboardManager = LocalClipboardManager.current
    val context = LocalContext.current
    val color = colorData.color
    val hsl = ColorToHsl.toFloatRgb(color)
    // The third value from toFloatRgb decides the text color: below 0.6 uses contrastOnDark (for
    // example 0.45), while 0.6 itself uses contrastOnLight.
    val isDark = hsl[2] < 0.6f
    val contentColor = if (isDark) ColorValue.contrastOnDark else ColorValue.contrastOnLight
    val isExpanded = remember { mutableStateOf(false) }
    val hexColor = ColorToHsl.toHexRgb(color)
    val elevation = 2.dp
    // Expanded cards get 25 percent corners and collapsed ones 50 percent; the value passed beside
    // the shadowed modifier is likewise 170.dp or 160.dp.
    val shape = if (isExpanded.value) RoundedCorners.ofPercent(25) else RoundedCorners.ofPercent(50)
    val swatchModifier = androidx.compose.foundation.layout.o0.r(
        modifier.shadow(elevation, shape),
        if (isExpanded.value) 170.dp else 160.dp
    ).background(color = color, shape = ShapeConstants.rectangle)
    // Keyed on the state object, so the same toggle action survives recomposition instead of being
    // rebuilt each time.
    val onToggle = remember(isExpanded) { ToggleExpandedAction(isExpanded) }

    // Start padding is fixed at 16.dp, while the other three sides reuse the 2.dp elevation.
    Column(
        modifier = swatchModifier
            .clickable(onClick = onToggle)
            .padding(
                start = 16.dp,
                top = elevation,
                end = elevation,
                bottom = elevation
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignments.start
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignments.top
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignments.start
            ) {
                Text(
                    text = colorData.name,
                    color = contentColor,
                    fontSize = 10.sp
                )
                Text(
                    text = hexColor,
                    color = contentColor,
                    fontSize = 20.sp
                )
            }
            // A weighted spacer with fill true pushes the copy button to the row's end.
            Spacer(modifier = Modifier.weight(1f, true))

            // The click handler captures the context, the hex string and the clipboard manager in
            // a CopyHexTextAction.
            MinTouchTarget(
                onClick = CopyHexTextAction(context, hexColor, clipboardManager)
            ) {
                ColorSwatchTextLambda(contentColor)
            }
        }

        AnimatedVisibility(visible = isExpanded.value) {
            ColorSwatchBody(colorData, contentColor)
        }
    }
}
