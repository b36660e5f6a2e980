/*
 * Shows an image color detector. ImageColorDetectorImpl draws the image and writes the image
 * source, size and center source pixel into remembered state. The legend slot renders
 * ImageThumbnailLambda from that state, and an effect reports the current color value through
 * onColorChange as a UiState.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
internal fun ImageColorDetectorContent(
    modifier: Modifier = Modifier,
    imageBitmap: BitmapImage,
    contentScale: Alignment2 = Alignment2.Standard,
    alignment: Ci = Ci.a.f,
    colorNameParser: ColorNameParser = rememberColorNameParser(),
    thumbnailSize: Float = 70f,
    thumbnailZoom: Int = 200,
    onColorChange: (UiState) -> Unit
) {
    // Keyed on imageBitmap and contentScale, so a new image or scale starts again from
    // ImageReference.Default.
    val sourceImage = remember(imageBitmap, contentScale) { mutableStateOf(ImageReference.Default) }
    // Not keyed, so the last color value carries over when the bitmap changes.
    val colorValuePixels = remember { mutableStateOf(ColorChangeEventArgs.Empty) }
    val thumbnailSourcePixels = remember(imageBitmap, contentScale) { mutableStateOf(ImageReference.Default) }

    // Reports the current color for each parser instance and on every color change.
    LaunchedEffect(colorNameParser, colorValuePixels.value) {
        onColorChange(colorValuePixels.value.toUiState())
    }

    // The source and size callbacks both write sourceImage, so whichever fires last sets its
    // value. thumbnailSize becomes canvasWidth and thumbnailZoom becomes tolerance.
    ImageColorDetectorImpl(
        image = imageBitmap,
        modifier = modifier,
        alignment = alignment,
        contentDescription = "Image Color Detector",
        contentScale = contentScale,
        canvasWidth = thumbnailSize,
        onImageSourceChange = { sourceImage.value = it },
        onImageSizeChange = { sourceImage.value = it },
        tolerance = thumbnailZoom,
        onCenterSourcePixelChanged = { thumbnailSourcePixels.value = it },
        legendContent = { ImageThumbnailLambda(imageBitmap, sourceImage, colorValuePixels, thumbnailSourcePixels) }
    )
}
