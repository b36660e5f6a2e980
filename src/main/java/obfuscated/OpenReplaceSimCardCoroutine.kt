/*
 * Starts eSim replacement for a contract. It loads the contract's SIM cards, and when the first
 * eSim offers a subscribe link, it requests a new eSim, navigates to the esim_activation route and
 * opens that link. Otherwise, or if any step throws, it shows the generic error message under the
 * esim_activation_error key.
 */
package obfuscated

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.domain.Link

internal suspend fun ESimSettingsViewModel.openReplaceSimCard(
        contract: Contract
    ) {
            try {
                val escimList = simCardRepository.getSimCardsWithDialCodes(contract.id)
                // Only the first card of type ESIM counts; with none, link stays null.
                val esim = escimList.firstOrNull { it.type == SimCardType.ESIM }
                val link: Link? = esim?.subscribeSimCardAction?.link
                if (link != null) {
                    eSimRepository.getNewESim(contract.id)
                    NavigationExtensions.navigate(
                        navController,
                        NavDestinations.of(RouteName("esim_activation"), RouteArgument("..", null))
                    )
                    LinkActions.action(linkHelper, link, null, 30)
                } else {
                    notificationHandler.show(
                        R.string.error_generic_msg,
                        "esim_activation_error"
                    )
                }
            } catch (e: Exception) {
                // A failure logs the exception message before showing the same error as the
                // no-link case.
                AppLogger.INSTANCE.log("Failed to fetch sim cards: ${e.message}")
                notificationHandler.show(
                    R.string.error_generic_msg,
                    "esim_activation_error"
                )
            }
    }
