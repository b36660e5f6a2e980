/*
 * Text-selection context menu provider backed by a platform ActionMode. showMenu does not build
 * the menu directly but queues a ShowMenuBlock on a MutationQueue at default priority. The
 * provider keeps the current action mode and menu state in mutable fields, and three
 * TextSelectionMenuLambda instances bound to it. SelectionMenuCallback rebuilds the platform Menu
 * from the current TextContextMenuData on create and prepare, reports bounds, and closes its
 * session when the menu is destroyed. ActionModeSession signals closure by sending Unit on its own
 * channel.
 */
package obfuscated

import android.os.Build
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View

@SensitiveAnnotation
@TypeMarker
@ProviderMarker
public class TextSelectionMenu(
    internal val view: View,
    internal val menuBuilder: (TextContextMenuData) -> Unit,
    internal val onSelectionClosed: () -> Unit
) : ContextMenuProvider {

    private val mutator: MutationQueue = MutationQueue()
    /**
     * Holds the active action mode, if any; it is null when none has been assigned.
     */
    internal var actionMode: ActionMode? = null
    internal var menuState: DeferredStackUpdate? = null
    internal val lazyMenu = ThemeState(TextSelectionMenuLambda(this, 1))
    internal val onShowMenu = TextSelectionMenuLambda(this, 2)
    internal val onHideMenu = TextSelectionMenuLambda(this, 0)

    override suspend fun showMenu(dataProvider: MenuDataProvider) {
        // Each request goes through the mutator together with this provider and the data source.
        mutator.mutate(MutationPriority.Default, ShowMenuBlock(this, dataProvider, null))
    }

    @SensitiveAnnotation
    class SelectionMenuCallback(
        private val session: ResourceHandle,
        private val selectionProvider: () -> TextContextMenuData?,
        private val boundsProvider: () -> Rect3?,
        private val view: View
    ) : MenuCallback {

        /**
         * The result of populateMenu is ignored here; creation succeeds only if the menu ends up
         * holding at least one item.
         */
        override fun onCreateMenu(menu: Menu): Boolean {
            populateMenu(menu)
            return menu.size() > 0
        }

        override fun onPrepareMenu(menu: Menu): Boolean {
            // Returns false only when no menu data is available; a data set that adds no items
            // still returns true.
            return populateMenu(menu)
        }

        override fun getLifecycleRegistry(): Rect3? {
            // Returns the current bounds from the provider, which may be null.
            return boundsProvider.invoke()
        }

        override fun onDestroyMenu() {
            // Closes the session handle this callback was given.
            session.close()
        }

        /**
         * Rebuilds the menu from scratch: labels go into the current group, a separator bumps the
         * group, and classification items go into the textAssist group. Order values start at 1
         * and rise by one only for each item actually added. For example, [label A, separator,
         * label B] gives A group 1 order 1 and B group 2 order 2.
         */
        private fun populateMenu(menu: Menu): Boolean {
            // With no data the menu is left as it is, not cleared.
            val menuData = selectionProvider.invoke() ?: return false

            // Clearing first means repeated prepare calls replace the items instead of appending
            // duplicates.
            menu.clear()

            var order = 1
            var nextGroup = 1

            for (component in menuData.components) {
                if (component is LabelItem) {
                    val index = order++
                    val item = menu.add(nextGroup, index, index, component.label)
                    item.setShowAsAction(2)
                    item.setOnMenuItemClickListener(MenuClickHandler(0, component, this))
                } else if (component is ClassificationItem) {
                    // Below API 28 classification items are skipped, and because this check comes
                    // before order++ they use up no order value.
                    if (Build.VERSION.SDK_INT < 28) continue
                    val index = order++
                    var menuItem: MenuItem
                    val context = view.context
                    val textClassification = component.textClassification
                    // A negative index adds the classification's own label and icon under the
                    // textAssist id.
                    if (component.index < 0) {
                        menuItem = menu.add(android.R.id.textAssist, android.R.id.textAssist, index, textClassification.label)
                        menuItem.setShowAsAction(2)
                        menuItem.setIcon(textClassification.icon)
                        menuItem.setOnMenuItemClickListener(MenuClickHandler(1, context, textClassification))
                    } else {
                        // Index 0 is the primary action: it takes the textAssist id, is shown as
                        // an action and always gets an icon; an index past the end of actions
                        // throws.
                        val primaryAction = component.index == 0
                        val remoteAction = textClassification.actions[component.index]
                        menuItem = menu.add(
                            android.R.id.textAssist,
                            if (primaryAction) android.R.id.textAssist else 0,
                            index,
                            remoteAction.title
                        )
                        menuItem.setShowAsAction(if (primaryAction) 2 else 0)
                        // Non-primary actions get an icon only when the action asks for one.
                        if (primaryAction || remoteAction.shouldShowIcon()) {
                            menuItem.setIcon(remoteAction.icon.loadDrawable(context))
                        }
                        menuItem.setOnMenuItemClickListener(RemoteActionClickListener(remoteAction))
                    }
                } else if (component is EmptyValue) {
                    // A separator adds no item and uses no order value; it only moves later labels
                    // into a new group.
                    nextGroup++
                }
            }
            return true
        }
    }

    class ActionModeSession : ResourceHandle {
        /**
         * Each session creates its own channel, which is the one used to signal closure.
         */
        private val channel = ChannelFactory.create()

        override fun close() {
            // trySend never suspends and its result is ignored, so a signal the channel cannot
            // accept is dropped silently.
            channel.trySend(Unit)
        }
    }
}
