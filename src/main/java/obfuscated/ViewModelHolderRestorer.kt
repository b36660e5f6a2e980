/*
 * Wraps a BackStackEntry, exposed as content, and takes a NavigationController when built.
 */
package obfuscated

class ViewModelHolderRestorer(
    val content: BackStackEntry,
    navController: NavigationController,
)
