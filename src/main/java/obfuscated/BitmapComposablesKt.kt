/*
 * Composables that draw a BitmapImage. drawBitmapPainter scales the whole bitmap to a target pixel
 * size inside a ContentBox. BitmapSurface places the drawing in a SliderBox and adds optional
 * accessibility semantics. ScrollableBitmapContent clamps a requested pixel size to maximums,
 * converts it to dp with the current LocalDensity, draws the bitmap when clipToBounds is set, and
 * then runs caller content in an ImageLayoutScope. That scope is built from the same clamped dp
 * size, the constraints and the given SimState.
 */
package obfuscated

import androidx.compose.foundation.layout.o
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

/**
 * Draws [bitmap] with the given [alpha], [colorFilter] and [filterQuality].
 */
@Composable
internal fun drawBitmapPainter(
    modifier: Modifier,
    bitmap: BitmapImage,
    desiredWidth: Int,
    desiredHeight: Int,
    alpha: Float = 1.0f,
    colorFilter: ColorFilter? = null,
    filterQuality: FilterQuality = DrawDefaults.DefaultFilterQuality
) {
    // The source rectangle is always the whole bitmap, so the image is scaled, not cropped. For
    // example, a 200x100 bitmap with desiredWidth 400 and desiredHeight 200 is stretched to twice
    // its size.
    val width = bitmap.width
    val height = bitmap.height
    ContentBox(modifier = modifier.drawingBounds(), content = {
        drawImage(
            image = bitmap,
            srcSize = IntSize(width, height),
            dstSize = IntSize(desiredWidth, desiredHeight),
            alpha = alpha,
            colorFilter = colorFilter,
            filterQuality = filterQuality,
        )
    })
}

/**
 * Shows [imageBitmap] in a box and sets [contentDescription] as its semantics when given.
 */
@Composable
internal fun BitmapSurface(
    modifier: Modifier = Modifier,
    imageBitmap: BitmapImage,
    alignment: Alignment = Alignment.Default,
    contentScale: Alignment2 = Alignment2.Default,
    contentDescription: String? = null,
    alpha: Float = 1.0f,
    colorFilter: ColorFilter? = null,
    filterQuality: FilterQuality = DrawDefaults.DefaultFilterQuality,
    clipToBounds: Boolean = true,
    content: @Composable ImageLayoutScope.() -> Unit = {}
) {
    // Semantics are added only when a description exists, and a null description leaves the
    // modifier unchanged. With mergingEnabled false, the description stays on this node and is not
    // merged with its children.
    val semantics = if (contentDescription != null) {
        Modifier.appendSemantics(mergingEnabled = false) {
            this.contentDescription = contentDescription
        }
    } else {
        Modifier
    }

    // All drawing parameters and the content are packed into BitmapContentLambda, so SliderBox
    // only positions the result by alignment.
    SliderBox(
        alignment = alignment,
        modifier = modifier.then(semantics),
        content = BitmapContentLambda(
            imageBitmap,
            contentScale,
            alpha,
            colorFilter,
            filterQuality,
            clipToBounds,
            content,
        )
    )
}

/**
 * Draws [imageBitmap] in a box capped to [maxWidth] x [maxHeight] when [clipToBounds] is set,
 * then runs [content] in an [ImageLayoutScope].
 */
@Composable
fun ScrollableBitmapContent(
    constraints: Long,
    imageBitmap: BitmapImage,
    st: SimState,
    width: Float,
    height: Float,
    maxWidth: Int,
    maxHeight: Int,
    alpha: Float = 1.0f,
    colorFilter: ColorFilter? = null,
    filterQuality: FilterQuality = DrawDefaults.DefaultFilterQuality,
    clipToBounds: Boolean = true,
    content: @Composable ImageLayoutScope.() -> Unit,
) {
    val density = LocalDensity.current

    val widthDp: Dp
    val heightDp: Dp

    // Each side is clamped in pixels before it is converted. With density 3, width 1200 and
    // maxWidth 1080 give 1080 / 3 = 360 dp, while width 900 gives 300 dp.
    with(density) {
        widthDp = if (width > maxWidth) {
            maxWidth.toFloat().toDp()
        } else {
            width.toDp()
        }
        heightDp = if (height > maxHeight) {
            maxHeight.toFloat().toDp()
        } else {
            height.toDp()
        }
    }

    // The scope gets the clamped dp size, so content laid out in it sees the same bounds as the
    // drawing box.
    val imageLayoutScope = ImageLayoutScope(
        density = density,
        constraints = constraints,
        width = widthDp,
        height = heightDp,
        simState = st,
    )

    if (clipToBounds) {
        // The box gets the clamped dp size, but desiredWidth and desiredHeight use the unclamped
        // values truncated to Int, so 1200.7 becomes 1200 even when maxWidth is 1080. With
        // clipToBounds false, nothing is drawn here.
        drawBitmapPainter(
            modifier = Modifier.o(widthDp, heightDp),
            bitmap = imageBitmap,
            desiredWidth = width.toInt(),
            desiredHeight = height.toInt(),
            colorFilter = colorFilter,
            alpha = alpha,
            filterQuality = filterQuality
        )
    }
    // Content runs whether or not the bitmap was drawn above.
    imageLayoutScope.content()
}
