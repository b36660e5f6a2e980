/*
 * Disposes the host ComposeHostView as soon as the view is detached from a window. Attaching does
 * nothing.
 */
package obfuscated

import android.view.View

class DisposeOnDetachListener(val host: ComposeHostView) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {}

    override fun onViewDetachedFromWindow(view: View) {
        host.dispose()
    }
}
