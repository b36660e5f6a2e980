/*
 * Looks up the contract whose id matches simCardId, fetches its eSIM status without limiting it to
 * cached data, and sends the user to a result screen. An ACTIVE status leads to the success route
 * through a navigation request. Any other status, including a missing one, leads to the error
 * route with the status attached. Both routes receive the current SIM card label in a Bundle.
 */
package de.talvovio.meincongstar.features.esim

import android.os.Bundle
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.core.network.mars.esim.ESimStatus
import obfuscated.NavDestination
import obfuscated.NavRoute
import obfuscated.NavigationRequest2

private suspend fun ESimActivationViewModel.checkESimActivation() {
    // Throws IllegalStateException when the repository returns null or no contract has the id
    // simCardId.
    val contract = checkNotNull(
        checkNotNull(
            selectedContractRepository.getContracts(0)
        ).firstOrNull {
            it.id == simCardId
        }
    )

    val esimStatus = fetchESimStatusIfRequired(
        contract = contract,
        cachedOnly = false
    )?.status

    if (esimStatus == ESimStatus.ACTIVE) {
        val b = Bundle()
        b.putString("sim card label", _simCardLabel.value)
        NavController.navigateRequest(
            navController, NavigationRequest2.create(
                NavDestination("esim_activation"),
                route = NavRoute(
                    route = "esim_activation_success",
                    arguments = b
                )
            ),
        )
    } else {
        val b = Bundle()
        b.putString("sim card label", _simCardLabel.value)
        // A null status is stored too, so the error screen must handle a missing value.
        b.putSerializable("esim status", esimStatus)
        navController.navigate(
            route = "esim_activation_error",
            arguments = b
        )
    }
}
