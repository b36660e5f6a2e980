/*
 * Resolves a long dynamic link through Firebase and returns its embedded deep link as a Uri. It
 * returns null when there is no deep link or when resolution fails.
 */
package obfuscated

import android.net.Uri
import java.util.concurrent.CancellationException

internal class ResolveFirebaseDeepLinkCoroutine(
    private val resolver: DeepLinkResolver,
    private val longLink: Uri,
) {
    suspend fun invokeSuspend(): Uri? = try {
        val task = resolver.dynamicLinks.getDynamicLink(longLink)
        val data = TaskAwaiter.wrap(task)

        // A null at any step of the chain yields null without logging. Only a parsed Uri is
        // logged.
        data.deferred.await()?.linkData?.deepLink?.let { uri ->
            Uri.parse(uri)
        }?.also { uri ->
            AppLogger.info("Resolved deep link via Firebase. Long link is $uri")
        }
    } catch (ce: CancellationException) {
        // Cancellation is rethrown so the generic handler below does not swallow coroutine
        // cancellation.
        throw ce
    } catch (e: Exception) {
        // Any other failure is logged as a warning and turned into a null result.
        AppLogger.warn(e, "Could not resolve deep link via Firebase.")
        null
    }
}
