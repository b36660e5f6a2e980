package obfuscated

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.animation.AnimationUtils

/**
 * Shows a ripple drawable as its own background, driven by start, stop and end.
 */
@DataClassAnnotation
class RippleView(context: Context) : View(context) {

    private var ripple: BoundedRippleDrawable? = null
    private var bounded: Boolean? = null
    private var lastAnimationTime: Long? = null
    private var pendingRunnable: Runnable? = null
    private var invalidateCallback: (() -> Unit)? = null

    // A release within 5 ms of the last state change is applied after a 50 ms delay.
    private fun setRippleState(pressed: Boolean) {
        val now = AnimationUtils.currentAnimationTimeMillis()
        // A release still waiting is applied at once, so states never overlap.
        pendingRunnable?.let {
            removeCallbacks(it)
            it.run()
        }

        // True when this change comes within 5 ms of the last one; with no earlier change the time
        // counts as 0. Example: last 1000, now 1003 gives 1005 > 1003.
        val lastDrawCancelled = (lastAnimationTime ?: 0) + 5 > now

        if (pressed || !lastDrawCancelled) {
            val newState =
                if (pressed) {
                    PressedStateSet
                } else {
                    DefaultStateSet
                }
            // Set the state immediately
            ripple?.state = newState
        } else {
            // The pressed state is held for another 50 ms before resetting.
            val resetRunnable = Runnable {
                ripple?.state = DefaultStateSet
                pendingRunnable = null
            }
            pendingRunnable = resetRunnable
            postDelayed(resetRunnable, 50)
        }

        lastAnimationTime = now
    }

    fun start(
        interaction: UiEvent.Press,
        bounded: Boolean,
        surfaceSize: Long,
        surfaceOffset: Int,
        color: Long,
        alpha: Float,
        invalidateCallback: () -> Unit
    ) {
        // The drawable is reused unless none exists or boundedness has changed.
        if ((ripple == null) || (bounded != this.bounded)) {
            val rippleDrawable = BoundedRippleDrawable(bounded)
            background = rippleDrawable
            ripple = rippleDrawable
            this.bounded = bounded
        }
        // Never null here, because the block above assigns it when missing.
        val ripple = ripple!!
        this.invalidateCallback = invalidateCallback
        updateRippleProperties(alpha, surfaceOffset, surfaceSize, color)
        if (bounded) {
            ripple.setHotspot(interaction.pressPosition.x, interaction.pressPosition.y)
        } else {
            // Unbounded ripples start from the centre of their bounds.
            ripple.setHotspot(
                ripple.bounds.centerX().toFloat(),
                ripple.bounds.centerY().toFloat()
            )
        }
        setRippleState(true)
    }

    fun end() {
        // Cleared first, so invalidations during teardown reach no caller.
        invalidateCallback = null
        pendingRunnable?.let {
            removeCallbacks(it)
            it.run()
        } ?: ripple?.setState(DefaultStateSet)
        ripple?.run {
            // Ensure that the ripple is not visible.
            setVisible(false, false)
            unscheduleDrawable(this)
        }
    }

    fun stop() {
        setRippleState(false)
    }

    override fun draw(canvas: Canvas) {
        if (!isAttachedToWindow) {
            // Detached from the window: end the ripple instead of drawing.
            end()
            return
        }
        super.draw(canvas)
    }

    // This is clever enough to not change colour / radius unless the value has changed.
    fun updateRippleProperties(alpha: Float, radius: Int, size: Long, color: Long) {
        val ripple = ripple ?: return

        // colorOverride holds the last radius applied, so setRadius runs only on change.
        val currentRadius = ripple.colorOverride
        if ((currentRadius == null) || currentRadius != radius) {
            ripple.colorOverride = radius
            ripple.setRadius(radius)
        }

        // Below Android P alpha is doubled and capped at 1: 0.3 becomes 0.6, 0.7 becomes 1.
        val rippleAlpha = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) alpha * 2 else alpha
        val newColor = ColorSpace(color).copy(alpha = if (rippleAlpha > 1f) 1f else rippleAlpha)
        val currentColor = ripple.color
        // The colour list is rebuilt only when the colour changes.
        if ((currentColor == null) || currentColor != newColor) {
            ripple.color = newColor
            ripple.setColor(ColorStateList.valueOf(newColor.toArgb()))
        }

        // Size both the view and the ripple to the surface.
        val bounds = Rect(
            0,
            0,
            Size2.getWidth(size).roundToInt(),
            Size2.getHeight(size).roundToInt()
        )
        // Edges are set directly, since onMeasure and onLayout do nothing.
        left = bounds.left
        top = bounds.top
        right = bounds.right
        bottom = bounds.bottom
        ripple.bounds = bounds
    }

    /**
     * Forwards redraw requests to the caller; after end() they are dropped.
     */
    override fun invalidateDrawable(drawable: Drawable) {
        invalidateCallback?.invoke()
    }

    // The view is sized by updateRippleProperties, not by measuring or layout.
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        setMeasuredDimension(0, 0)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {}

    override fun refreshDrawableState() {
        // State is set on the ripple directly, so drawable state refreshes are skipped.
    }

    companion object {
        /**
         * Pressed carries enabled as well; the default state set is empty.
         */
        private val PressedStateSet = intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled)
        private val DefaultStateSet = intArrayOf()
    }
}
