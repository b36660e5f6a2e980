/*
 * Gesture listener whose double-tap callback reads the event's x, then throws
 * NullPointerException.
 */
package obfuscated

import android.view.GestureDetector
import android.view.MotionEvent

class DoubleTapListener : GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(e: MotionEvent): Boolean {
        e.x
        throw NullPointerException()
    }
}
