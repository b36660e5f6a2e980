/*
 * Prepares a paint for drawing: resets its color to the default, applies blend mode and filter
 * quality, then sets the mask filter.
 */
package obfuscated

import android.graphics.BlurMaskFilter

fun PaintDelegate.applyBlurPaint(
    blendMode: Int = androidx.compose.ui.graphics.c.d,
    blur: BlurMaskFilter? = null,
    filterQuality: Int = 0,
) {
    setColor(PaintColor.defaultColor)

    setBlendMode(blendMode)

    setFilterQuality(filterQuality)

    // A null blur removes any mask filter already on the paint.
    frameworkPaint().maskFilter = blur
}
