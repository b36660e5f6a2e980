package de.talvovio.meincongstar.features.main

import de.talvovio.meincongstar.core.ui.MainActivity

/**
 * Opens the contract list ("contracts") on the activity's navigation.
 */
fun MainActivity.navigateToContractsFromActivity() {
    navController.navigate("contracts")
}
