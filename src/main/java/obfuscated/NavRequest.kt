package obfuscated

import de.talvovio.libs.navigation.NavController

/**
 * One change of the NavController's back stacks.
 */
abstract class NavRequest(@Suppress("UNUSED_PARAMETER") flags: Int = 0) {
    abstract fun execute(navController: NavController)

    /**
     * The options used when the caller passes none.
     */
    open fun defaultOptions(navController: NavController): NavTransition =
        NavTransition(navController.enterTransitionLambda)
}
