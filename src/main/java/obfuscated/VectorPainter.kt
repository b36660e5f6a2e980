package obfuscated

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection

/**
 * Painter that delegates drawing to a VectorComponent built from the given root group.
 */
class VectorPainter(root: VectorGroup) : Painter() {
    constructor() : this(VectorGroup())

    /**
     * Color filter set through the painter; when null the vector's own filter is used.
     */
    var currentColorFilter: ColorFilter? = null

    /**
     * Size reported as the painter's intrinsic size.
     */
    val sizeState = mutableStateOf(Size.Zero)

    /**
     * Whether the vector is drawn mirrored in right-to-left layouts.
     */
    val mirrorInRtl = mutableStateOf(false)

    /**
     * The vector that does the actual drawing.
     */
    val vector = VectorComponent(root = root).apply {
        // Lets the vector notify this painter when it needs redrawing.
        invalidateCallback = VectorInvalidateCallback(this@VectorPainter)
    }

    /**
     * Counter read after every draw pass.
     */
    val versionState = mutableIntStateOf(0)

    /**
     * Alpha set through the painter.
     */
    var currentAlpha: Float = 1.0f

    /**
     * Value of [versionState] seen by the last draw pass.
     */
    var drawnVersion = -1

    /**
     * Returning true tells the caller the alpha is handled here rather than by a layer.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        currentAlpha = alpha
        return true
    }

    /**
     * Returning true means the filter is applied in onDraw instead of by the caller.
     */
    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        currentColorFilter = colorFilter
        return true
    }

    override val intrinsicSize: Size
        get() = sizeState.value

    override fun DrawScope.onDraw() {
        val vc = vector
        // A filter set on the painter wins over the vector's own filter.
        val targetColorFilter = currentColorFilter ?: vc.intrinsicColorFilter.value
        // Mirroring needs both the flag and a right-to-left layout.
        if (mirrorInRtl.value && layoutDirection == LayoutDirection.Rtl) {
            // Flip horizontally around the center
            scale(-1f, 1f) {
                vc.draw(
                    this,
                    alpha = currentAlpha,
                    colorFilter = targetColorFilter
                )
            }
        } else {
            vc.draw(
                this,
                alpha = currentAlpha,
                colorFilter = targetColorFilter
            )
        }
        // Reading the counter in draw makes later changes to it cause another draw.
        drawnVersion = versionState.intValue
    }
}
