/*
 * Tracks whether an "opt_in" back stack entry is present. register does its work once: it gets a
 * NavController from the registry, navigates to "opt_in", sets active and starts listening. merge
 * then recomputes active from each new stack and stops listening once opt_in is gone.
 */
package obfuscated

import java.util.LinkedHashMap
import kotlin.concurrent.withLock

@GeneratedMarker
@AnnotationC
class OptInScreenTracker : StateComponent(), DestinationChangedListener {

    @JvmField
    var registered = false

    @JvmField
    var navController: NavController? = null

    override fun merge(
        oldStack: List<BackStackEntry>,
        newStack: List<BackStackEntry>,
        stackMap: LinkedHashMap<String, Any>
    ) {
        // active follows the new stack: [home, opt_in] gives true and [home] gives false.
        val optIn = newStack.any { it.name == "opt_in" }
        active.value = optIn

        if (!optIn) {
            // After removal, later stack changes no longer reach merge, so active stays false.
            navController?.destinationChangedListeners?.remove(this)
        }
    }

    override fun register(registry: ComponentContainer) {
        // The guard keeps a repeated register call from navigating and adding the listener a
        // second time.
        if (registered) return
        // Looks up the registered NavController, creating it when no provider yields one.
        val navHostController =
            ComponentContainer.shared.registryLock().withLock {
                val type = TypeResolver.resolve(NavController::class)
                val key = TypeKeys.shared.keyFor(type)
                (registry.providers[key]?.get() ?: registry.createInstance(type, key)) as NavController
            }
        navController = navHostController
        // Navigation happens before the listener is added, so this navigation itself does not
        // trigger merge.
        navHostController.navigate(NavigationRoute("opt_in", null), NavigationOptions(null))
        active.value = true
        navController?.destinationChangedListeners?.add(this)

        registered = true
    }

    companion object
}
