/*
 * Turns touch events on a pager view into PagerGesture callbacks: taps by zone, vertical swipes,
 * and press and release of a long hold. The caller must pass every MotionEvent to
 * handleTouchEvent, which feeds the GestureDetector; the detector then calls back onLongPress,
 * onFling and onSingleTapConfirmed on this same object. isPressed links onLongPress to the release
 * check in handleTouchEvent. The tap zones are built from the view's size when the mapper is
 * constructed.
 */
package obfuscated

import android.graphics.RectF
import android.graphics.Region
import android.view.GestureDetector
import android.view.MotionEvent
import com.urbanairship.UALog
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Maps gestures to page controls.
 */
@ClassMarker()
public class PagerGestureMapper(
    /**
     * The pager view.
     */
    pagerView: PagerView,
    /**
     * Callback for the mapped gestures.
     */
    @JvmField public val onGesture: (PagerGesture) -> Unit,
) : GestureDetector.SimpleOnGestureListener() {

    /**
     * Tracks if a long press is in progress.
     */
    @JvmField public var isPressed: Boolean = false

    /**
     * The tap regions of the pager.
     */
    @JvmField public val zones: GestureZones

    /**
     * The gesture detector.
     */
    @JvmField public val detector: GestureDetector

    init {
        val bounds = RectF(0.0f, 0.0f, pagerView.width.toFloat(), pagerView.height.toFloat())
        val isRtl = ViewGestures.isLayoutRtl(pagerView)
        val mapping = GestureZones()
        mapping.bounds = bounds
        mapping.isRtl = isRtl
        mapping.topRegion = TopRegion(mapping.bounds)
        mapping.bottomRegion = BottomRegion(mapping.bounds)
        mapping.leftRegion = LeftRegion(mapping.bounds)
        mapping.rightRegion = RightRegion(mapping.bounds)
        zones = mapping
        detector = GestureDetector(pagerView.context, this)
        pagerView.addOnLayoutChangeListener(PagerLayoutListener(0, this))
    }

    /**
     * Handle all the touch events.
     *
     * @param e The touch event.
     */
    fun handleTouchEvent(e: MotionEvent) {
        detector.onTouchEvent(e)
        // A release is emitted only after onLongPress has set isPressed, so lifting a finger after
        // a tap or swipe sends no RELEASE.
        if (isPressed && ViewGestures.isRelease(e)) {
            isPressed = false
            onGesture.invoke(PagerGesture.Hold(PagerGesture.Hold.Action.RELEASE))
        }
    }

    /**
     * Returning true reports every down as handled to the detector.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    override fun onLongPress(e: MotionEvent) {
        isPressed = true
        onGesture.invoke(PagerGesture.Hold(PagerGesture.Hold.Action.PRESS))
    }

    override fun onFling(down: MotionEvent?, up: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        var swipe: GestureDirection? = null
        if (down != null) {
            UALog.w("PagerGestureMapper - mapSwipe: $down, $up, $velocityX, $velocityY")
            // Multi-touch flings, or flings with no down event, never produce a swipe.
            if (down.pointerCount <= 1 && up.pointerCount <= 1) {
                val (x1, y1) = down.x to down.y
                val (x2, y2) = up.x to up.y
                val dx = (x2 - x1).toDouble()
                val exponent = 2.0
                val distance = sqrt((dx.pow(exponent).toFloat() + (y2 - y1).toDouble().pow(exponent).toFloat()).toDouble())
                // Flings shorter than 120 pixels are ignored.
                if (!(distance < 120.0)) {
                    // Adding π and then 180 degrees shifts the angle by a full turn, so degrees is
                    // simply the atan2 angle wrapped into 0 to 360. For example, a swipe from
                    // (100, 500) to (110, 200) gives atan2(300, 10), about 88 degrees, because y1
                    // - y2 treats moving up the screen as positive.
                    val radians = atan2((y1 - y2).toDouble(), dx).toFloat() + PI
                    val halfTurn = 180.0
                    // Swipe angle in degrees, from 0 to 360.
                    val degrees = (radians * halfTurn / PI + halfTurn) % 360
                    if (GestureZones.upAngles.contains(degrees)) {
                        swipe = GestureDirection.UP
                    } else if (GestureZones.downAngles.contains(degrees)) {
                        swipe = GestureDirection.DOWN
                    }
                }
            }
        }
        // Short or non-matching flings send nothing but still return true.
        if (swipe != null) {
            onGesture.invoke(PagerGesture.Swipe(swipe))
        }
        return true
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        val x = e.x
        val y = e.y
        val mapping = zones
        val top: Region = mapping.topRegion
        val px = x.toInt()
        val py = y.toInt()
        // The first zone that contains the truncated point wins, checked in the order top, bottom,
        // left, right. A left tap sends LEFT and then START, or END in RTL; a right tap is
        // mirrored. A tap outside every zone sends nothing.
        val hits = if (top.contains(px, py)) {
            listOf(GestureLocation.TOP)
        } else if (mapping.bottomRegion.contains(px, py)) {
            listOf(GestureLocation.BOTTOM)
        } else if (mapping.leftRegion.contains(px, py)) {
            listOf(GestureLocation.LEFT, if (mapping.isRtl) GestureLocation.END else GestureLocation.START)
        } else if (mapping.rightRegion.contains(px, py)) {
            listOf(GestureLocation.RIGHT, if (mapping.isRtl) GestureLocation.START else GestureLocation.END)
        } else {
            null
        }
        hits?.map { PagerGesture.Tap(it) }?.forEach { onGesture.invoke(it) }
        return true
    }
}
