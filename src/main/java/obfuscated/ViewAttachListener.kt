/*
 * Attach-state listener whose two callbacks each throw NullPointerException when a view attaches
 * or detaches.
 */
package obfuscated

import android.view.View

class ViewAttachListener : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        throw NullPointerException()
    }

    override fun onViewDetachedFromWindow(v: View) {
        throw NullPointerException()
    }
}
