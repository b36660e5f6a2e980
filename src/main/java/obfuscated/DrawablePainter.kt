/*
 * Wraps an Android Drawable as a Compose Painter. Alpha, color filter and layout direction
 * requests go straight to the drawable. Each draw pass resizes the drawable's bounds to the draw
 * area, then draws it onto the native canvas inside a save/restore. onShow attaches the lazily
 * built callback, makes the drawable visible and starts it if it is animatable; onDismiss, which
 * onBack also reaches, undoes those steps. The intrinsic size is computed once, at construction.
 */
package obfuscated

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.withSave
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

/**
 * A [Painter] which draws an Android [Drawable].
 */
@Stable
class DrawablePainter(
    val drawable: Drawable,
) : Painter(), Listener2 {
    private val alpha = mutableStateOf(0)
    private val sizeState =
        mutableStateOf(
            value = getDrawableIntrinsicSize(drawable),
        )
    /**
     * Built on first access, which in this code happens in onShow.
     */
    private val callback by lazy(ContentFactoryLambda(this))

    init {
        // Initialize the drawable's bounds to its intrinsic size.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            // A negative intrinsic dimension means the drawable has no intrinsic size, so the
            // bounds are left alone until the first draw sets them.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // The 0..1 float is scaled to the drawable's 0..255 range and clamped, e.g. 0.5 → 127.5 →
        // 128. Returning true tells Compose the painter applied alpha itself.
        drawable.alpha = (alpha * 0xFF).roundToInt().coerceIn(0x00, 0xFF)
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        // A null filter clears any filter set earlier.
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        // The drawable's own boolean result is returned to Compose as is.
        return drawable.setLayoutDirection(
            when (layoutDirection) {
                LayoutDirection.Ltr -> {
                    android.util.LayoutDirection.LTR
                }

                LayoutDirection.Rtl -> {
                    android.util.LayoutDirection.RTL
                }
            },
        )
    }

    override fun onBack() {
        onDismiss()
    }

    override fun onDismiss() {
        // Stop the drawable if it is animated
        (drawable as? Animatable)?.stop()
        // Passing false for restart hides the drawable without resetting its animation.
        drawable.setVisible(false, false)

        // Remove the callback
        drawable.callback = null
    }

    override val intrinsicSize: Size
        get() = sizeState.value

    override fun DrawScope.onDraw() {
        drawIntoCanvas { canvas ->
            // Reading the state makes drawing observe it
            val level = alpha.value

            // Update the Drawable's bounds
            val width = size.width.roundToInt()
            val height = size.height.roundToInt()
            // Bounds follow the current draw size on every pass, rounded, e.g. 99.6×40.2 → 100×40.
            drawable.setBounds(/* left = */ 0, /* top = */ 0, /* right = */ width, /* bottom = */ height)

            canvas.withSave {
                drawable.draw(canvas.nativeCanvas)
            }
        }
    }

    override fun onShow() {
        // Set the drawable's callback to our callback.
        drawable.callback = callback
        // Passing true for restart makes an animated drawable begin again from its start each time
        // it is shown.
        drawable.setVisible(true, true)

        // Start the drawable if it is animated
        (drawable as? Animatable)?.start()
    }
}
