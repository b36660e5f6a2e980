/*
 * Captures the density, the configuration, a color and a caret size so that a cached draw scope
 * can draw a rich caret. Each invoke passes these values, together with the draw scope and the
 * layout coordinates (which may be null), to drawCaretWithPath.
 */
package obfuscated

import android.content.res.Configuration

internal class TextFieldContentLambda3(
    density: Density,
    configuration: Configuration,
    elevatedColor: Long,
    caretSize: Long,
) : Lambda<DrawResult>(2), (CacheDrawScope, LayoutCoordinates?) -> DrawResult {
    private val density = density
    private val configuration = configuration
    private val elevatedColor = elevatedColor
    private val caretSize = caretSize

    override fun invoke(
        drawScope: CacheDrawScope,
        coordinates: LayoutCoordinates?,
    ): DrawResult {
        return drawCaretWithPath(
            drawScope, CaretType.Rich, density, configuration, elevatedColor,
            caretSize, coordinates
        )
    }

}
