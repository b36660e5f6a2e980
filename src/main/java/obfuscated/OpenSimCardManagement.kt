/*
 * Clears the pending action, then looks up the SIM cards for the current iccid. It navigates to
 * the manage_sim_card route, passing the first card and the product name in a Bundle.
 */
package obfuscated

import android.os.Bundle

internal suspend fun TeaserViewModel.openSimCardManagement() {
    _pendingAction.value = null

    // Throws IllegalStateException when there is no action state or no iccid.
    val iccid = checkNotNull(actionState.value?.iccid)

    val simCards = simCardRepository.getSimCards(iccid)
    // An empty result list also throws IllegalStateException.
    val simCard = checkNotNull(simCards.firstOrNull())

    val arguments = Bundle().apply {
        putParcelable("argument manage sim card sim card", simCard)
        putString("argument manage sim card product name", actionState.value?.product?.name ?: "")
    }

    navController.navigateToPath("manage_sim_card", arguments)
}
