package obfuscated

import de.talvovio.libs.navigation.NavController

/**
 * Takes the screen of [route] off the back stack, once it has been answered.
 */
class NavigationRequest(private val route: String) : NavRequest(0) {
    override fun execute(navController: NavController) {
        navController.currentBackStack.lastOrNull { it.route?.trimStart('/') == route }
            ?.let { RemoveFromStackAction(it).execute(navController) }
    }
}
