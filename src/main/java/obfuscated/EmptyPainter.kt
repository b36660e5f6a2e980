package obfuscated

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

/** A painter with no intrinsic size that draws nothing. */
internal object EmptyPainter : Painter() {
    /**
     * An unspecified size lets layouts size this painter freely instead of using a zero box.
     */
    override val intrinsicSize: Size
        get() = Size.Unspecified

    /**
     * Draws nothing on purpose, leaving the area transparent.
     */
    override fun DrawScope.onDraw() {
        // no drawing
    }
}
