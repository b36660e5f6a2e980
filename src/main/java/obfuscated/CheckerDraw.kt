/*
 * Clips to the shape first, then adds a drawWithCache layer painted by CheckerPainter in the light
 * checker color.
 */
package obfuscated

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache

internal fun Modifier.drawChecker(shape: ClipShape): Modifier {
    val checkerColor = PaletteColor.lightChecker
    return this
        .clipTo(shape)
        .then(Modifier.drawWithCache(CheckerPainter(checkerColor)))
}
