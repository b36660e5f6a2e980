/*
 * Turns each emitted image result into a painter and publishes it into the target's state holders.
 * The drawable comes from either result type and is wrapped in a painter chosen by the drawable's
 * class. The painter is swapped in only when it differs from the target's current one, after
 * dismissing the old painter and showing the new one.
 */
package obfuscated

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import kotlinx.coroutines.flow.FlowCollector

private class ImageResultCollector(
    private val target: ImageTarget
) : FlowCollector<ImageResult<Drawable>> {
    override suspend fun emit(value: ImageResult<Drawable>) {
        // Any result that is not Resource2 is cast to ResultEmpty, so another subtype throws
        // ClassCastException.
        val drawable: Drawable? = when (value) {
            is Resource2<Drawable> -> value.data
            else -> (value as ResultEmpty<Drawable>).data
        }
        val painter: Painter? = if (drawable == null) {
            null
        } else if (drawable is BitmapDrawable) {
            val bitmap: Bitmap = drawable.bitmap
            BitmapPainter(bitmap.asImageBitmap())
        } else if (drawable is ColorDrawable) {
            ColorPainter(ColorLongCodec.decode(drawable.color))
        } else {
            // The drawable is mutated first so its state is not shared with other drawables from
            // the same resource.
            DrawablePainter(drawable.mutate())
        }
        val currentPainter = target.getPainter()
        // The comparison is by identity, so an equal but distinct painter still counts as a
        // change.
        if (painter !== currentPainter) {
            val oldCallbacks = currentPainter as? Listener2
            if (oldCallbacks != null) {
                oldCallbacks.onDismiss()
            }
            val newCallbacks = painter as? Listener2
            if (newCallbacks != null) {
                newCallbacks.onShow()
            }
            target.drawableState.value = drawable
            target.painterState.value = painter
        }
        // Status is written on every emission, even when the painter is unchanged.
        target.statusState.value = value.status
    }
}
