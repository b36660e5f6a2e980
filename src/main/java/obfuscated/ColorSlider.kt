/*
 * Composables that draw color-picking sliders and a color box from two crossed gradient brushes.
 * renderHslSlider and renderHsvSlider each build a full-height and a full-width gradient for one
 * hue. They pass both to renderGradientSlider, which places GradientSliderContent in a SliderBox
 * with the value, thumb radius, corner radius and listener. renderColorBox instead draws a pair of
 * brushes through a remembered SelectorCanvasDraw on a DrawCanvas.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
internal fun renderGradientSlider(
    modifier: Modifier = Modifier,
    initialValue: Float = 0.5f,
    thumbRadius: Float = 0.5f,
    gradientColor0: PaintBrush,
    gradientColor1: PaintBrush,
    cornerRadius: Dimension = Dimension.Default,
    onChange: ChangeListener,
    backgroundColorModel: ColorModel,
) {
    SliderBox(modifier) {
        GradientSliderContent(
            cornerRadius,
            initialValue,
            thumbRadius,
            onChange,
            gradientColor0,
            gradientColor1,
            backgroundColorModel
        )
    }
}

@Composable
internal fun renderHslSlider(
    modifier: Modifier = Modifier,
    hue: Float,
    initialValue: Float = 0.5f,
    thumbRadius: Float = 0.5f,
    cornerRadius: Dimension = Dimension.Default,
    onChange: ChangeListener,
) {
    // An end with zero x and infinite y makes this gradient span the full height; top to bottom,
    // the third color argument falls from 1 to 0 while the second stays at 0.5.
    val gradientEnd = PackedSize.of(0f, Float.POSITIVE_INFINITY)
    val gradient1 = PaintBrush.gradient(
        listOf(
            ColorValue.fromHsl(hue, 0.5f, 1f, 1f),
            ColorValue.fromHsl(hue, 0.5f, 0f, 1f),
        ),
        start = Position.Zero,
        end = gradientEnd
    )

    // Spans the full width; left to right, the second argument rises from 0 to 1 while the third
    // stays at 0.5.
    val gradientEnd2 = PackedSize.of(Float.POSITIVE_INFINITY, 0f)
    val gradient0 = PaintBrush.gradient(
        listOf(
            ColorValue.fromHsl(hue, 0f, 0.5f, 1f),
            ColorValue.fromHsl(hue, 1f, 0.5f, 1f),
        ),
        start = Position.Zero,
        end = gradientEnd2
    )

    renderGradientSlider(
        modifier = modifier,
        initialValue = initialValue,
        thumbRadius = thumbRadius,
        gradientColor0 = gradient0,
        gradientColor1 = gradient1,
        cornerRadius = cornerRadius,
        onChange = onChange,
        backgroundColorModel = ColorModel.HSL
    )
}

@Composable
internal fun renderHsvSlider(
    modifier: Modifier = Modifier,
    hue: Float,
    initialValue: Float = 0.5f,
    thumbRadius: Float = 0.5f,
    cornerRadius: Dimension = Dimension.Default,
    onChange: ChangeListener,
) {
    // Same layout as the HSL version, except that the fixed second argument is 0 while the third
    // falls from 1 to 0.
    val gradientEnd = PackedSize.of(0f, Float.POSITIVE_INFINITY)
    val gradient1 = PaintBrush.gradient(
        listOf(
            ColorValue.fromHsv(hue, 0f, 1f, 1f),
            ColorValue.fromHsv(hue, 0f, 0f, 1f),
        ),
        start = Position.Zero,
        end = gradientEnd
    )

    // Left to right, the second argument rises from 0 to 1 while the third stays at 1.
    val gradientEnd2 = PackedSize.of(Float.POSITIVE_INFINITY, 0f)
    val gradient0 = PaintBrush.gradient(
        listOf(
            ColorValue.fromHsv(hue, 0f, 1f, 1f),
            ColorValue.fromHsv(hue, 1f, 1f, 1f),
        ),
        start = Position.Zero,
        end = gradientEnd2
    )

    renderGradientSlider(
        modifier = modifier,
        initialValue = initialValue,
        thumbRadius = thumbRadius,
        gradientColor0 = gradient0,
        gradientColor1 = gradient1,
        cornerRadius = cornerRadius,
        onChange = onChange,
        backgroundColorModel = ColorModel.HSV
    )
}

@Composable
internal fun renderColorBox(
    modifier: Modifier,
    gradientColor0: PaintBrush,
    gradientColor1: PaintBrush,
    subtractiveHue: Position,
    thumbRadius: Float,
    backgroundColorModel: ColorModel,
) {
    // The drawer is rebuilt only when one of the five keys changes; otherwise recomposition reuses
    // the same drawer.
    val gradientColorBoxDrawer = remember(gradientColor1, gradientColor0, backgroundColorModel, subtractiveHue, thumbRadius) {
        SelectorCanvasDraw(
            gradientColor1 = gradientColor1,
            gradientColor0 = gradientColor0,
            colorModel = backgroundColorModel,
            subtractiveHue = subtractiveHue,
            radius = thumbRadius
        )
    }

    DrawCanvas(modifier, gradientColorBoxDrawer)
}
