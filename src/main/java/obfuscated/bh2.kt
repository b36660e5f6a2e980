/*
 * Forwards Drawable callbacks. Invalidation increments a shared tick and stores a fresh PackedSize
 * in DrawableStateHolder. Scheduling posts runnables on, and removes them from, the Handler held
 * by DrawableSupport.
 */
package obfuscated

import android.graphics.drawable.Drawable
import android.os.Handler

class DrawableCallbackBridge : Drawable.Callback {
    val state: DrawableStateHolder
    constructor(state: DrawableStateHolder) {
        this.state = state
    }

    override fun invalidateDrawable(d: Drawable) {
        val holder = state
        // Bump the tick so observers redraw, then refresh the stored size.
        val nextTick = ((holder.invalidateTick as ObservableState).value as Number).toInt() + 1
        val tick = holder.invalidateTick
        (tick as ObservableState).value = nextTick
        // The size comes from holder.drawable, not from the d parameter passed to this callback.
        val elapsed = DrawableSupport.elapsedSince(holder.drawable)
        val sizeState = holder.intrinsicSize
        val size = PackedSize(elapsed)
        (sizeState as ObservableState).value = size
    }

    override fun scheduleDrawable(d: Drawable, what: Runnable, l: Long) {
        ((DrawableSupport.handlerHolder as DisplayHolder).value as Handler).postAtTime(what, l)
    }

    override fun unscheduleDrawable(d: Drawable, what: Runnable) {
        ((DrawableSupport.handlerHolder as DisplayHolder).value as Handler).removeCallbacks(what)
    }
}
