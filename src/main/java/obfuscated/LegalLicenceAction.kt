/*
 * Handles a legal-screen action and throws UnknownActionException for anything but ContextConfig.
 * The licences entry navigates in-app to the "licenses" path, and any other entry opens its URL
 * resource with an error message built from its title and URL.
 */
package obfuscated

import de.talvovio.meincongstar.R

private fun ViewModelDependencies.legalLicenceAction(
    action: ContractUsageViewModel.WrappedActions
) {
    if (action !is ContractUsageViewModel.WrappedActions.ContextConfig) {
        throw UnknownActionException()
    }

    val legalUIModel = action.listener
    if (legalUIModel.titleRes == R.string.legal_licences) {
        navController.navigateToPath("licenses")
    } else {
        val url = resources.getString(legalUIModel.urlRes)
        val readUrlTitle = resources.getString(legalUIModel.titleRes)
        val message =
            ResourceMessage(readUrlTitle, args = listOf(url))
        urlLauncher.openUrl(
            context = action.context,
            url = url,
            errorMessage = message
        )
    }
}
