/*
 * Builds two-component color sliders. Each hue variant picks a ColorSliderMode and two remembered
 * BrushSets: a hue ring running horizontally and a vertical overlay for the second component. It
 * then hands them to ColorGradientSlider, which places ColorGradientSliderContent inside a
 * SliderBox. The brushes are remembered without keys, so each call site builds them once and keeps
 * them across recompositions. DrawColorBar separately paints a bar through a remembered
 * BrushCanvasDrawer.
 */
package obfuscated

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * Renders a gradient-based slider that allows modifying two color components at the same time.
 */
@Composable
public fun ColorGradientSlider(
    modifier: Modifier = Modifier,
    width: Float,
    height: Float,
    radius: Float = Dimens.D1_2,
    startBrush: BrushSet,
    endBrush: BrushSet,
    sliderMode: ColorSliderMode,
    onChange: (x: ColorComponent, y: ColorComponent) -> Unit,
) = SliderBox(modifier = modifier) {
    // The modifier goes to SliderBox. Every other argument, including onChange, reaches the
    // content unchanged.
    ColorGradientSliderContent(
        width = width,
        height = height,
        radius = radius,
        sliderMode = sliderMode,
        onChange = onChange,
        startBrush = startBrush,
        endBrush = endBrush
    )
}

/**
 * Pairs the pastel hue ring with a lightness overlay in HSL mode. onChange receives hue first and
 * lightness second.
 */
@Composable
public fun HueLightnessSlider(
    modifier: Modifier = Modifier,
    width: Float,
    height: Float,
    radius: Float = Dimens.D1_2,
    onChange: (hue: ColorComponent, lightness: ColorComponent) -> Unit,
) {
    val sliderMode = ColorSliderMode.HLWithHSL
    // The end offset has x at positive infinity and y at 0, so the gradient runs along the
    // horizontal axis only.
    val startBrush = remember {
        BrushSet.linearGradient(
            HuePalettes.pastelHueRing,
            PackedOffset.Zero,
            PackedSize.offset(
                Float.POSITIVE_INFINITY,
                0f
            )
        )
    }
    // The two stops at 0.5 make a hard edge. The first half fades from white to the lightness
    // midpoint tint, and the second half fades from transparent to black, with no blend across the
    // middle.
    val endBrush = remember {
        BrushSet.verticalStopsGradient(
            0f to ColorValue.White,
            0.5f to ColorTint.lightnessMidpoint,
            0.5f to ColorValue.Transparent,
            1f to ColorValue.Black
        )
    }
    
    ColorGradientSlider(
        modifier = modifier,
        width = width,
        height = height,
        radius = radius,
        startBrush = startBrush,
        endBrush = endBrush,
        sliderMode = sliderMode,
        onChange = onChange
    )
}

/**
 * Same layout as HueLightnessSlider, but in HS mode on HSL, with a saturation overlay in place of
 * the lightness one.
 */
@Composable
public fun HueSaturationSlider(
    modifier: Modifier = Modifier,
    width: Float,
    height: Float,
    radius: Float = Dimens.D1_2,
    onChange: (hue: ColorComponent, saturation: ColorComponent) -> Unit,
) {
    val sliderMode = ColorSliderMode.HSWithHSL
    val startBrush = remember {
        BrushSet.linearGradient(
            HuePalettes.pastelHueRing,
            PackedOffset.Zero,
            PackedSize.offset(
                Float.POSITIVE_INFINITY,
                0f
            ),
        )
    }
    
    // A vertical fade from transparent to the saturation end tint.
    val endBrush = remember {
        BrushSet.verticalGradient(
            listOf(
                ColorValue.Transparent,
                ColorTint.saturationEnd
            ),
        )
    }
    
    ColorGradientSlider(
        modifier = modifier,
        width = width,
        height = height,
        radius = radius,
        startBrush = startBrush,
        endBrush = endBrush,
        sliderMode = sliderMode,
        onChange = onChange
    )
}

/**
 * Uses the bright hue ring in HSV mode. Its second reported component is named saturationOrValue.
 */
@Composable
public fun HueSaturationValueSlider(
    modifier: Modifier = Modifier,
    width: Float,
    height: Float,
    radius: Float = Dimens.D1_2,
    onChange:
        (hue: ColorComponent, saturationOrValue: ColorComponent) -> Unit,
) {
    val sliderMode = ColorSliderMode.HSWithHSV
    val startBrush = remember {
        BrushSet.linearGradient(
            HuePalettes.brightHueRing,
            PackedOffset.Zero,
            PackedSize.offset(
                Float.POSITIVE_INFINITY,
                0f
            )
        )
    }
    val endBrush = remember {
        
        // A vertical fade from transparent to white over the bright hue ring.
        BrushSet.verticalGradient(
            listOf(
                ColorValue.Transparent,
                ColorValue.White
            )
        )
    }
    
    // This is the only variant that wraps onChange in ReversedRangeChangeListener. The wrapper is
    // remembered per callback, so a new one is made only when onChange changes.
    ColorGradientSlider(
        modifier = modifier,
        onChange = remember(onChange) { ReversedRangeChangeListener(onChange) },
        width = width,
        height = height,
        radius = radius,
        startBrush = startBrush,
        endBrush = endBrush,
        sliderMode = sliderMode
    )
}

/**
 * Pairs the bright hue ring with a value overlay in HVWithHSV mode. onChange receives hue first
 * and value second.
 */
@Composable
public fun HueValueSlider(
    modifier: Modifier = Modifier,
    width: Float,
    height: Float,
    radius: Float = Dimens.D1_2,
    onChange: (hue: ColorComponent, value: ColorComponent) -> Unit,
) {
    val sliderMode = ColorSliderMode.HVWithHSV
    val startBrush = remember {
        BrushSet.linearGradient(
            HuePalettes.brightHueRing,
            PackedOffset.Zero,
            PackedSize.offset(
                Float.POSITIVE_INFINITY,
                0f
            )
        )
    }
    
    // A vertical fade from transparent to black over the hue ring.
    val endBrush = remember {
        BrushSet.verticalGradient(
            listOf(
                ColorValue.Transparent,
                ColorValue.Black
            )
        )
    }
    
    ColorGradientSlider(
        modifier = modifier,
        width = width,
        height = height,
        radius = radius,
        startBrush = startBrush,
        endBrush = endBrush,
        sliderMode = sliderMode,
        onChange = onChange
    )
}

/**
 * Draws a bar from the two brushes, a PackedOffset color and a corner radius, filling all the
 * space its modifier allows.
 */
@Composable
public fun DrawColorBar(
    modifier: Modifier,
    color: PackedOffset,
    startBrush: BrushSet,
    endBrush: BrushSet,
    radius: Float,
) {
    // The drawer is rebuilt only when a brush, the color or the radius changes. Other
    // recompositions reuse the same onDraw instance.
    DrawCanvas(
        modifier = modifier.fillMaxSize(),
        onDraw = remember(
            startBrush,
            endBrush,
            color,
            radius
        ) {
            BrushCanvasDrawer(
                startBrush = startBrush,
                endBrush = endBrush,
                color = color,
                radius = radius,
            )
        }
    )
}
