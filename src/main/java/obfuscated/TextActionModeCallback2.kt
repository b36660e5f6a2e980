/*
 * Adapts Android's ActionMode.Callback2 to delegateCallback. onGetContentRect rounds the
 * delegate's rectangle to integer pixels and writes it into outRect. The create, prepare and
 * destroy callbacks forward to the delegate with non-null-asserted arguments. Item clicks are
 * never handled here and always return false.
 */
package obfuscated

import android.graphics.Rect
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View

@PlatformApi
@GeneratedMarker
internal class TextActionModeCallback2(
    val delegateCallback: TextActionModeCallback,
) : ActionMode.Callback2(), ActionMode.Callback {

    override fun onGetContentRect(mode: ActionMode?, view: View?, outRect: Rect?) {
        val rect = delegateCallback.contentRect()
        // Math.round rounds each edge to the nearest integer, e.g. a left edge of 10.5 becomes 11;
        // outRect!! throws if the platform passes null.
        outRect!!.set(
            /* left   = */ Math.round(rect.left),
            /* top    = */ Math.round(rect.top),
            /* right  = */ Math.round(rect.right),
            /* bottom = */ Math.round(rect.bottom),
        )
    }

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        // The !! assertions throw NullPointerException if mode or menu is null, before the
        // delegate is reached.
        return delegateCallback.onCreateActionMode(mode!!, menu!!)
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        return delegateCallback.onPrepareActionMode(mode!!, menu!!)
    }

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        return false
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
        delegateCallback.onDestroyActionMode(mode!!)
    }
}
