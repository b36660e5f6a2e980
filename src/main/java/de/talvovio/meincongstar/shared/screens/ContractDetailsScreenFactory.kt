/*
 * Builds a ContractDetailsScreen from the Bundle it receives, serving as a (Bundle) -> Screen
 * function object.
 */
package de.talvovio.meincongstar.shared.screens

import android.os.Bundle
import de.talvovio.libs.navigation.Screen
import de.talvovio.meincongstar.features.contracts.ContractDetailsScreen

internal object ContractDetailsScreenFactory : (Bundle) -> Screen {
    override fun invoke(it: Bundle) = ContractDetailsScreen(it)
}
