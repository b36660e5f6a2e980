/*
 * Reports whether the navigation controller's current back stack holds no entries.
 */
package de.talvovio.meincongstar.core.ui.bottomnavigation

import de.talvovio.libs.navigation.NavController

private val StackEmptyCheck: (NavController) -> Boolean = { navController ->
    navController.currentBackStack.isEmpty()
}
