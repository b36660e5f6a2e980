/*
 * Builds the content of a color picker thumbnail. If the offset state holds a specified, finite
 * position, the bitmap color at that point is sampled and stored in the color state. Otherwise the
 * previous color is kept. The indicator is then drawn at the offset and center with that color.
 */
package obfuscated

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity

internal fun ImageThumbnailLambda(
    imageBitmap: BitmapImage,
    offsetDelegate: MutableState<ColorValueBox>,
    colorDelegate: MutableState<ColorValue>,
    centerDelegate: MutableState<ColorValueBox>,
): @Composable ThumbnailScope.() -> Unit = {
    val density = LocalDensity.current.density
    // Only sample the bitmap once the offset points at a real position
    if (isSpecifiedPosition(offsetDelegate.value) && isFinitePosition(offsetDelegate.value)) {
        // The thumbnail's maxWidth and maxHeight are multiplied by density to get pixels. For
        // example, 100 dp at density 2.5 gives 250 px.
        colorDelegate.value = pickColor(
            offsetDelegate.value.x,
            offsetDelegate.value.y,
            constraints,
            maxWidth.value * density,
            maxHeight.value * density,
            toAndroidBitmap(imageBitmap),
        )
    }
    ColorPickerIndicator(
        modifier = Modifier.size(maxWidth, maxHeight),
        offset = offsetDelegate.value,
        center = centerDelegate.value,
        color = colorDelegate.value,
    )
}
