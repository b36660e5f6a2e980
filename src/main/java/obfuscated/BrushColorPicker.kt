/*
 * Lays out a colour picker that keeps hue, saturation, brightness and alpha as Compose state
 * seeded once from composeColor, plus a mode (Gradient or HSV) and a colour model. A preview strip
 * sits at the top, then a gradient panel with an HSV slider, a mode selector, and finally either a
 * scrollable GradientEditor or an HslColorPicker, chosen by the current mode. Each editing control
 * gets an updater object built from composeColor, the shared state holders and onBrushColorChange,
 * so edits go through the same states and out through the callback.
 */
package obfuscated

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun ColorPicker(
    modifier: Modifier = Modifier,
    initialBrushColor: BrushColor,
    composeColor: ComposeColor = rememberComposeColor(),
    panelWidthFraction: Float = 0.9f,
    panelHeightFraction: Float = 0.6f,
    containerColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    innerPadding: Dp = 4.dp,
    outerPadding: Dp = 8.dp,
    onBrushColorChange: (BrushColor) -> Unit,
) {
    // Starts at HSV. It is handed to ColorModeSelectAction together with colorMode, and
    // HslColorPicker reads it as its colorModel.
    val colorModel: MutableState<ColorModel> = remember { mutableStateOf(ColorModel.HSV) }

    val colorMode = remember {
        // A brush on the initial colour opens the picker in Gradient mode, and a null brush opens
        // it in HSV.
        mutableStateOf(if (initialBrushColor.brush != null) ColorMode.Gradient else ColorMode.HSV)
    }

    // Hue, saturation and value of the starting colour
    val hsv: FloatArray = remember {
        // Computed only on first composition, so later changes to composeColor's colour do not
        // reseed the hue, saturation and brightness states below.
        ColorToHsl.toHsv(composeColor.color)
    }

    val hue = remember { mutableStateOf(hsv[0]) }
    val saturation = remember { mutableStateOf(hsv[1]) }
    val brightness = remember { mutableStateOf(hsv[2]) }

    // Alpha is read straight from the colour, not from the hsv array.
    val alpha = remember { mutableStateOf(composeColor.color.alpha) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(10.dp))

        Box(
            modifier = Modifier.height(80.dp),
            contentAlignment = Alignment.Center
        ) {
            // Gradient mode previews composeColor as a swatch. Any other mode shows a GradientBar
            // that is given initialBrushColor's colour as containerColor and composeColor's colour
            // as contentColor.
            when (colorMode.value) {
                ColorMode.Gradient -> {
                    ColorSwatch(
                        initialBrushColor = composeColor,
                    )
                }
                else -> {
                    GradientBar(
                        modifier = Modifier.fillMaxWidth(1.0f).padding(horizontal = 50.dp, vertical = 10.dp),
                        containerColor = initialBrushColor.color,
                        contentColor = composeColor.color
                    )
                }
            }
        }

        Box(
            contentAlignment = Alignment.Center
        ) {
            // The panel's width is fixed at 90% here, while panelWidthFraction and
            // panelHeightFraction are passed separately as outerWidth and outerHeight.
            val containerModifier = Modifier.fillMaxWidth(0.9f)
            val hueValue = hueValue(hue)

            // The panel and the slider each get their own updater, but both updaters are built
            // over the same four state holders, composeColor and the callback.
            GradientPanel(
                modifier = containerModifier,
                hue = hueValue,
                containerColor = containerColor,
                contentColor = contentColor,
                innerPadding = innerPadding,
                outerWidth = panelWidthFraction,
                outerHeight = panelHeightFraction,
                outerPadding = outerPadding,
                onColorChange = HsvColorUpdater(composeColor, onBrushColorChange, hue, saturation, brightness, alpha)
            )

            // Sized as a square whose width is panelHeightFraction * 0.6 of the available width.
            // With the default 0.6 that gives 0.36.
            renderHsvSlider(
                modifier = Modifier.fillMaxWidth(panelHeightFraction * 0.6f).aspectRatio(1.0f),
                color = hue.value,
                saturation = saturationValue(saturation),
                brightness = brightnessValue(brightness),
                outerPadding = outerPadding,
                BrushColorChangeAction(composeColor, onBrushColorChange, saturation, brightness, hue, alpha)
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The action is remembered keyed on the two state holders, whose identity stays fixed,
            // so the same instance is reused across recompositions.
            ColorModeSelector(
                selectedMode = colorMode.value,
                onModeChange = remember(colorMode, colorModel) { ColorModeSelectAction(colorMode, colorModel) },
            )
        }

        when (colorMode.value) {
            ColorMode.Gradient -> {
                Column(
                    modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())
                ) {
                    // The wrapper is rebuilt only when a different onBrushColorChange is passed
                    // in.
                    GradientEditor(
                        color = composeColor.color,
                        composeColor = composeColor,
                        onBrushColorChange = remember(onBrushColorChange) { BrushColorPickerLambda(onBrushColorChange) }
                    )
                }
            }

            else -> {
                // Filled from the HSV states, with brightness going into l. The values are read
                // again on each recomposition of this branch.
                val hslValues = HslValues(
                    h = hue.value,
                    s = saturation.value,
                    l = brightness.value,
                    a = alpha.value
                )

                HslColorPicker(
                    composeColor = hslValues,
                    onColorChange = HsvaColorUpdater(composeColor, onBrushColorChange, hue, saturation, brightness, alpha),
                    colorModel = colorModel.value,
                    initialColorModel = ColorModel.HSV,
                    finalColor = true
                )
            }
        }
    }
}

/**
 * Each of these reads state.value during composition, which subscribes the calling composable to
 * later changes of that state.
 */
fun saturationValue(state: MutableState<Float>): Float = state.value

fun brightnessValue(state: MutableState<Float>): Float = state.value

fun hueValue(state: MutableState<Float>): Float = state.value
