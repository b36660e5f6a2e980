/*
 * Handles deep links to "/dashboard/full_screen_web_screen" by resolving a router setup URL from a
 * contract's links and adding web screen arguments to the bundle. After the base query parsing, it
 * loads the contract from the injected repository and reads the URL from pwResetWebviewContent. If
 * that URL is missing, it logs the error and throws IllegalArgumentException.
 */
package de.talvovio.meincongstar.features.fixedrouterconfig

import android.net.Uri
import android.os.Bundle
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import obfuscated.PathDeepLinkHandler
import obfuscated.Logger
import obfuscated.WebArguments

class RouterSetupDeeplinkOpener : PathDeepLinkHandler(
    path = "/dashboard/full_screen_web_screen",
    screenName = "dashboard"
) {

    override suspend fun extractQueryParams(uri: Uri, arguments: Bundle) {
        // The base parameters go in first, so any keys that WebArguments shares with them are
        // overwritten by the putAll below.
        super.extractQueryParams(uri, arguments)

        val repository = Injector.get().get<SelectedContractRepository>()
        val contractDetails = repository.getContractById(3600)
        val passwordResetLink = contractDetails.links?.pwResetWebviewContent
        // A null links, a null content entry or a null url all end in the same logged exception.
        val routerSetupUrl = passwordResetLink?.url
            ?: throw IllegalArgumentException("Required pw reset url is null").also { ex ->
                Logger.error(ex)
            }

        // Stores the URL for the web screen, with webtoken handling when required
        arguments.putAll(WebArguments.create(
            routerSetupUrl,
            passwordResetLink.requiresWebtoken,
            null
        ))
    }
}
