/*
 * Keeps scroll and layout listeners registered on a view only while it is attached to a window. On
 * attach, it also reports the view's global visible rectangle to the owner. The later updates are
 * left to the scroll and layout listeners it registers.
 */
package obfuscated

import android.graphics.Rect
import android.view.View

class ViewScrollVisibilityListener(
    val owner: FlowCollectorScope,
    val view: View,
    val scrollListener: ScrollChangeHandler,
    val layoutListener: LayoutChangeHandler
) : View.OnAttachStateChangeListener
{
    override fun onViewAttachedToWindow(v: View) {
        // Report the current visible rect as soon as the view is attached.
        val r = Rect()
        view.getGlobalVisibleRect(r)
        owner.onVisibleRectChanged(r)
        view.viewTreeObserver.apply {
            addOnScrollChangedListener(scrollListener)
        }
        view.addOnLayoutChangeListener(layoutListener)
    }

    // Undoes both registrations made on attach, so the listeners stop firing while the view is
    // detached.
    override fun onViewDetachedFromWindow(v: View) {
        v.viewTreeObserver.apply {
            removeOnScrollChangedListener(scrollListener)
        }
        v.removeOnLayoutChangeListener(layoutListener)
    }
}
