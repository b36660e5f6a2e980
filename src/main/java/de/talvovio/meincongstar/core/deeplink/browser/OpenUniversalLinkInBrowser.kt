/*
 * Exchanges a link for a tokenised URL via the web token repository, opens it with the URI opener
 * and posts Opened, or Failed on any error.
 */
package de.talvovio.meincongstar.core.deeplink.browser

import androidx.activity.ComponentActivity
import kotlin.coroutines.cancellation.CancellationException
import obfuscated.Logger

/**
 * Resolves the given [url] via the web token repository and opens the result in the browser
 */
internal suspend fun DeepLinkBrowserViewModel.openUniversalLinkInBrowser(url: String, activity: ComponentActivity) {
    try {
        webTokenRepository.getUrlWithToken(url)
            .url
            .let { tokenUrl ->
                uriOpener.open(activity, tokenUrl, null)
                // Posted only after open returns without throwing.
                state.post(DeepLinkBrowserViewModel.ViewState.Opened)
            }
    } catch (e: Throwable) {
        // Cancellation is rethrown so the coroutine stops instead of reporting Failed.
        if (e is CancellationException) throw e
        loading.value = false
        state.post(DeepLinkBrowserViewModel.ViewState.Failed)
        Logger.error(e, "Error while opening universal link in browser")
    }
}
