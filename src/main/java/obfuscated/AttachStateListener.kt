/*
 * Reacts to a view being attached to or detached from its window; detaching does nothing.
 */
package obfuscated

import android.view.View

class AttachStateListener :
    View.OnAttachStateChangeListener {
    override fun onViewDetachedFromWindow(v: View) {
    }

    override fun onViewAttachedToWindow(v: View) {
        throw NullPointerException()
    }
}
