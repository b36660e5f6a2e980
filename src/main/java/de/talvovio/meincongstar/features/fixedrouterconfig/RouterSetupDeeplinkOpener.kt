package de.talvovio.meincongstar.features.fixedrouterconfig

import android.net.Uri
import android.os.Bundle
import de.talvovio.meincongstar.core.deeplink.opener.BaseDeeplinkOpener
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import obfuscated.Injector
import obfuscated.Logger
import obfuscated.putWebScreenArguments

class RouterSetupDeeplinkOpener : BaseDeeplinkOpener(
    regex = "/dashboard/full_screen_web_screen",
    contractDomain = "dashboard"
) {

    /**
     * Fills the web screen arguments from the selected contract; the router password reset link is
     * required.
     */
    override suspend fun parseParameters(uri: Uri, arguments: Bundle) {
        super.parseParameters(uri, arguments)

        val repository = Injector.get<SelectedContractRepository>()
        // Contract details are requested with the value 3600 passed to the repository.
        val contractDetails = repository.getContractDetails(3600)
        val passwordResetLink = contractDetails.fixedLineRouterPassword?.passwordResetLink
        // A missing reset link or URL is logged and then thrown, so no web screen arguments are
        // written.
        val routerSetupUrl = passwordResetLink?.url
            ?: throw IllegalArgumentException("Required pw reset url is null").also { ex ->
                Logger.error(ex)
            }

        // Stores the URL for the web screen, with webtoken handling when required
        putWebScreenArguments(
            routerSetupUrl,
            passwordResetLink.requiresWebtoken,
            arguments
        )
    }
}
