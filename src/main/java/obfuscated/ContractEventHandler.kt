/*
 * Turns a contract screen action into navigation. Back pops the back stack, PrivacyClick goes to a
 * relative privacy path, and TerminationClick opens the termination URL read from resources. The
 * nav controller, the resources and the URL launcher are all reached through the bound receiver.
 * That receiver must be a NavigationUrlHandler, or the cast throws before any action runs.
 */
package obfuscated

import de.talvovio.meincongstar.R
import kotlin.jvm.internal.FunctionReferenceImpl

private class ContractEventHandler(
    i: Int,
    navigationUrlHandler: Any,
    navController: Class<*>,
    urlLauncher: String,
    popUpTo: String,
    i2: Int
) : FunctionReferenceImpl(i, navigationUrlHandler, navController, urlLauncher, popUpTo, i2),
    Function1<ContractScreenAction, Unit> {
    override fun invoke(p2: ContractScreenAction) {
        val navigationUrlHandler = receiver as NavigationUrlHandler
        // Despite its name, this flag only records whether the action is Back. The popUpTo value
        // below is the nav controller itself.
        val urlLauncher = p2 == ContractScreenAction.Back
        val popUpTo: NavController = navigationUrlHandler.navController
        when {
            urlLauncher -> popUpTo.popWithDefaults()
            p2 == ContractScreenAction.PrivacyClick -> popUpTo.navigateToPath("../privacy")
            p2 is ContractScreenAction.TerminationClick -> {
                val handleWeb = navigationUrlHandler.resources.getString(R.string.contract_termination_url)
                val contractUrl = listOf(handleWeb)
                // The same termination URL is passed both as the target to open and as the single
                // argument of the message.
                val message = ResourceMessage("vertrag_kuendigen", contractUrl)
                navigationUrlHandler.urlLauncher.openUrl(p2.source, handleWeb, message)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
