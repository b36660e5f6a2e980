/*
 * Opens a Link built from the current hasContract value in the foreground activity using the view
 * model's linkHelper.
 */
package obfuscated

import de.talvovio.meincongstar.core.domain.Link

internal class StartEsimActivationCoroutine(
    private val viewModel: ActivationViewModel
) {

    suspend operator fun invoke() {
        val hasContract = viewModel.hasContract.value
        val mainActivity = viewModel.foregroundActivityProvider.currentActivity()
        // checkNotNull throws IllegalStateException if hasContract holds no value yet or if there
        // is no current activity, so nothing is opened in either case.
        val hasContractValue = checkNotNull(hasContract)
        val nonNullActivity = checkNotNull(mainActivity)
        val externalLink = Link(hasContractValue, true)
        viewModel.linkHelper.openLinkWithDefaults(externalLink, nonNullActivity)
    }


}
