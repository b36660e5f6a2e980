/*
 * Turns each drawable invalidation into a bitmap written to the owner's image state; schedule and
 * unschedule requests are ignored, so the drawable never advances frames through this callback.
 */
package obfuscated

import android.graphics.drawable.Drawable

/**
 * Simple implementation of a non-animating Drawable.Callback.
 */
internal class DrawableCallbackBridge2(val owner: DrawableSpanItem) : Drawable.Callback {
    override fun invalidateDrawable(who: Drawable) {
        val bitmap = who.toBitmap()
        owner.imageState.value = bitmap
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        // no-op
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        // no-op
    }
}
