package obfuscated

import de.talvovio.libs.navigation.NavController

/**
 * Clears the current back stack, so the requests combined after it build the stack from its root.
 */
class NavOptions(@Suppress("UNUSED_PARAMETER") flags: Int, val allowBlockingLoading: Boolean) : NavRequest(0) {
    override fun execute(navController: NavController) {
        navController.destroyEntries(navController.currentBackStack.reversed())
        navController.replaceCurrentBackStack(emptyList())
    }
}
