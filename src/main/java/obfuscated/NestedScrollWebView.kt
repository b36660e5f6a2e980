/*
 * AirshipWebView subclass that overrides the nested-scrolling entry points, all nine of which
 * throw NullPointerException. Touch handling works on a copy of each incoming event. Down, up and
 * cancel pass the copy to the base view before throwing, move throws without reaching it, and
 * every other action returns false. The copy is recycled on every path.
 */
package obfuscated

import android.view.MotionEvent

import com.urbanairship.webkit.AirshipWebView

@AnnotationE
open class NestedScrollWebView protected constructor() : AirshipWebView(null, null), Tagged {
    final override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean {
        throw NullPointerException()
    }

    final override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
    ): Boolean {
        throw NullPointerException()
    }

    final override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        throw NullPointerException()
    }

    final override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        throw NullPointerException()
    }

    final override fun onTouchEvent(ev: MotionEvent): Boolean {
        // The copy lets offsetLocation run without touching the caller's event, so each branch
        // must recycle it before leaving.
        val event = MotionEvent.obtain(ev)
        val action = event.action
        event.y
        event.offsetLocation(0.0f, 0f)
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                super.onTouchEvent(event)
                event.recycle()
                throw NullPointerException()
            }

            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                super.onTouchEvent(event)
                event.recycle()
                throw NullPointerException()
            }

            MotionEvent.ACTION_MOVE -> {
                event.recycle()
                throw NullPointerException()
            }

            else -> {
                // Returning false leaves unlisted actions, such as secondary pointer events,
                // unconsumed.
                event.recycle()
                return false
            }
        }
    }

    final override fun hasNestedScrollingParent(): Boolean {
        throw NullPointerException()
    }

    final override fun isNestedScrollingEnabled(): Boolean {
        throw NullPointerException()
    }

    /**
     * This is the only override left open to subclasses.
     */
    override fun setNestedScrollingEnabled(enabled: Boolean) {
        throw NullPointerException()
    }

    final override fun startNestedScroll(axes: Int): Boolean {
        throw NullPointerException()
    }

    final override fun stopNestedScroll() {
        throw NullPointerException()
    }

}
