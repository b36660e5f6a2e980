/*
 * Draws a 5-pixel line along the bottom edge of the draw area. The line uses ColorTint.matchColor
 * when the whole hex string matches currentRegex, and mismatchColor otherwise, so a partial match
 * such as a prefix still counts as a mismatch.
 */
package obfuscated

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class HexInputBorderDrawer(
    val currentRegex: Regex,
    val hexString: String
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        drawScope.drawLine(
            color = if (this.currentRegex.matches(this.hexString)) ColorTint.matchColor else ColorTint.mismatchColor,
            start = Offset(0.0f, drawScope.size.height),
            end = Offset(drawScope.size.width, drawScope.size.height),
            strokeWidth = 5.0f
        )
    }
}
