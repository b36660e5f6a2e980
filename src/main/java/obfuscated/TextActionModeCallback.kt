/*
 * Implements android.view.ActionMode.Callback, so an instance can be given to the platform when an
 * action mode starts; the platform then calls its create, prepare, item-click and destroy methods.
 */
package obfuscated

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

@DataClassAnnotation
class TextActionModeCallback : ActionMode.Callback {
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        throw NullPointerException()
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        throw NullPointerException()
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        throw NullPointerException()
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        throw NullPointerException()
    }
}
