package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * An image color picker that extracts colors from a bitmap and renders the color palette.
 *
 * @param modifier how the layout should be modified.
 * @param imageBitmap the image to extract the color palette from.
 * @param selectedIndex the selected index.
 * @param colorNameParser parser to get the color name for each extracted color.
 * @param maximumColorCount how many colors to extract from the image.
 * @param onColorChange callback called when the selected color in the palette changes.
 */
@Composable
fun ImageColorPicker(
        modifier: Modifier = Modifier,
        imageBitmap: ImageBitmap,
        selectedIndex: Int,
        colorNameParser: ColorNameParser = rememberColorNameParser(),
        maximumColorCount: Int = 16,
        onColorChange: (UiState) -> Unit,
) {
    // Lookup table from extracted colors to their color names.
    val lUTableColorToColorName = remember {
        // Kept across recompositions, so looked-up color names are not lost.
        ColorLookupTable<ColorValue, UiState>()
    }
    val extractedColorPalette = remember {
        // linkedMapOf keeps insertion order, so the palette shows colors in the order they were
        // extracted.
        mutableStateOf(linkedMapOf<ColorValue, UiState>())
    }

    // Restarts only when imageBitmap changes. A new maximumColorCount or colorNameParser alone
    // does not extract again.
    LaunchedEffect(imageBitmap) {
        extractColorPalette(
                imageBitmap = imageBitmap,
                maximumColorCount = maximumColorCount,
                lUTableColorToColorName = lUTableColorToColorName,
                colorNameParser = colorNameParser,
                extractedColorPalette = extractedColorPalette,
        )
    }

    // Reads the state value here, so this recomposes when extraction publishes a new palette.
    SectionLayout(
            modifier = modifier,
            palette = extractedColorPalette.value,
            initialSelectedIndex = selectedIndex,
            lUTableColorToColorName = lUTableColorToColorName,
            onColorChange = onColorChange,
    )
}
