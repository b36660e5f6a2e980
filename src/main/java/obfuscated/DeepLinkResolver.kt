/*
 * Resolves short links to long links. resolveShortLink chooses a case from the host of currentUrl.
 * It returns currentUrl itself, calls DeepLinkService through resolveViaDeepLinkService, or
 * returns null for any other host. The service call runs in the given coroutine context, and only
 * non-null answers are logged.
 */
package obfuscated

import android.net.Uri
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

class DeepLinkResolver(val linkRepository: LinkRepository, val deepLinkService: DeepLinkService) {
    suspend fun resolveViaDeepLinkService(
        linkToResolve: Uri,
        currentUrl: Uri,
        from: LinkRequest,
        context: CoroutineContext,
    ): Uri? {
        val longLink = withContext(context) {
            deepLinkService.resolveDeepLinkCoroutine(linkToResolve, currentUrl, from)
        }
        if (longLink != null) {
            ErrorLogger.instance.log("Resolve deep link via Acme deep link service. Long link is $longLink")
        }
        return longLink
    }

    /**
     * Resolves a short link into a long link.
     *
     * @return the long link, or null if it can't be resolved
     */
    suspend fun resolveShortLink(
        linkToResolve: Uri,
        currentUrl: Uri,
        prefixUriToCheck: LinkRequest,
        currentLink: CoroutineContext,
    ): Uri? = try {
        val pathOfScreen = linkToResolve.path
        // A missing path or host becomes an empty string, so neither host check below matches and
        // the else branch returns null.
        val screenParams = currentUrl.path ?: ""
        val host = currentUrl.host ?: ""

        when {
            host.startsWith(APPLINKS) -> {
                // If currentUrl's path starts with the link's path followed by /deeplink,
                // currentUrl is returned with no service call. For example, a link path of /abc
                // and a current path of /abc/deeplink/x qualify.
                if (screenParams.startsWith("$pathOfScreen/deeplink")) {
                    currentUrl
                } else {
                    resolveViaDeepLinkService(linkToResolve, currentUrl, prefixUriToCheck, currentLink)
                }
            }
            currentUrl.host?.endsWith("page.link") == true -> {
                var addPath = screenParams
                // Drops one leading slash so the path is added as a segment. A current path of
                // /xyz on a link with path /abc gives /abc/xyz, which is then passed as
                // currentUrl.
                if (addPath.startsWith("/")) addPath = addPath.substring(1)
                val appendedUrl = linkToResolve.buildUpon().appendPath(addPath).build()
                resolveViaDeepLinkService(linkToResolve, appendedUrl, prefixUriToCheck, currentLink)
            }
            else -> null
        }
    } catch (e: Exception) {
        // Cancellation propagates; any other failure, including from the service, is logged and becomes null.
        if (e is CancellationException) throw e
        ErrorLogger.instance.log("Resolve short link failed: $e")
        null
    }

    companion object {
        private const val APPLINKS = "applinks."
    }
}
