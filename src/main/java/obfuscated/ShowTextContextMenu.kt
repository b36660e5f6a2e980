/*
 * Shows a floating text action menu and suspends until session.channel.await() returns. The
 * callback, optionally wrapped by owner.menuBuilder, is either posted through an updater or
 * started as an action mode. The finally block dismisses the menu and clears both paths on
 * completion or cancellation.
 */
package obfuscated

import android.os.Looper
import android.view.ActionMode

class ShowTextContextMenu(
    private val owner: TextSelectionMenu,
    private val dataProvider: ResourceSource
) : suspend () -> Unit {

    override suspend fun invoke() {
        val session = TextSelectionMenu.ActionModeSession()
        val callback = TextSelectionMenu.MenuHost(
                session,
                LazyProvider(owner, dataProvider, 0),
                LazyProvider(owner, dataProvider, 1),
                owner.view
        )

        val host = owner.menuBuilder?.invoke(callback) ?: callback

        // Off the view's looper the menu is posted instead of started directly.
        if (Looper.myLooper() != owner.view.handler?.looper) {
            // The updater is stored in menuState and reused, so removeCallbacks in the finally
            // block can cancel the same instance.
            val updater = owner.menuState
                    ?: DeferredStackUpdate(0, owner, host, session).also { owner.menuState = it }

            owner.view.post(updater)
        } else {
            // If no action mode starts, the method returns at once without waiting or running the
            // cleanup.
            owner.actionMode = owner.view
                    .startActionMode(TextActionModeCallback2(host), ActionMode.TYPE_FLOATING) ?: return
        }

        try {
            session.channel.await()
        } finally {
            owner.lazyMenu.dismiss()
            owner.actionMode?.finish()
            owner.menuState?.let(owner.view::removeCallbacks)
            owner.actionMode = null
        }
    }
}
