package de.talvovio.meincongstar.shared.screens

import android.os.Bundle
import de.talvovio.libs.navigation.Screen
import de.talvovio.meincongstar.features.contracts.NoContractsScreen

/**
 * Builds the no-contracts screen, passing the navigation arguments bundle on unchanged.
 */
internal object NoContractsScreenFactory : (Bundle) -> Screen {
    override fun invoke(it: Bundle) = NoContractsScreen(it)
}
