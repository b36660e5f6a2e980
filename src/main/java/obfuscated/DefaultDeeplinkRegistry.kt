/*
 * Keeps registered deeplink actions in an in-memory list and looks up an open-view action whose
 * type matches a name without regard to case. Registering appends, so duplicates are kept. When no
 * registered action matches, the lookup returns null.
 */
package obfuscated

import java.util.ArrayList
import kotlin.reflect.KClass

@Retained
@SourceInfo
class DefaultDeeplinkRegistry : DeeplinkRegistry {
    /**
     * Registration order matters: when several actions match a name, findByName returns the one
     * registered first.
     */
    val listeners = ArrayList<DeeplinkAction>()

    // Add a listener to the list of registered listeners
    override fun register(action: DeeplinkAction) {
        listeners.add(action)
    }

    override fun findByName(name: String): DeeplinkAction.OpenView? {
        val requested: KClass<*> = DeeplinkAction.OpenView::class
        return if (requested == DeeplinkAction.OpenView::class) {
            // For example, with open-view actions of type "Home" and then "home" registered,
            // findByName("HOME") returns the "Home" action.
            listeners.firstOrNull { action ->
                action is DeeplinkAction.OpenView && action.type.equals(name, ignoreCase = true)
            } as DeeplinkAction.OpenView?
        } else if (requested == DeeplinkAction.OpenBrowser::class) {
            listeners.firstOrNull { action ->
                action is DeeplinkAction.OpenBrowser && action.target.equals(name, ignoreCase = true)
            } as DeeplinkAction.OpenView?
        } else {
            null
        }
    }
}
