package obfuscated

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

/**
 * The selection action mode of the password fields (change password, reset step 3,
 * re-authentication): it is never started, so a typed password offers no cut, copy or share.
 */
class SelectionCallback : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false
    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false
    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false
    override fun onDestroyActionMode(mode: ActionMode?) {}
}
