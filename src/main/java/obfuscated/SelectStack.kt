package obfuscated

import de.talvovio.libs.navigation.NavController

/**
 * Switches the NavController to the back stack of the given tab; the requests combined after it
 * work on that stack.
 */
class SelectStack(val stackKey: String) : NavRequest(0) {
    override fun execute(navController: NavController) {
        navController.selectStack(stackKey)
    }
}
