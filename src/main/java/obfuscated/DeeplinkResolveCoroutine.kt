/*
 * Resolves a short link by running header-based and short-link-based resolution concurrently and
 * preferring the header result.
 */
package obfuscated

import android.net.Uri
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun DeeplinkResolveCoroutine(
    deeplinkResolver: DeepLinkResolver,
    deeplinkBaseUri: Uri,
    shortLink: Uri,
    headers: RequestHeaders,
    dispatcher: Dispatcher
): Uri? = coroutineScope ScopeCoroutine@{
    val ecd = async {  ResolveFromHeaders(deeplinkResolver, deeplinkBaseUri, shortLink, headers, dispatcher)}
    val fsl = async { ResolveFromShortLink(deeplinkResolver, shortLink, dispatcher) }

    val tmp1 = ecd.await()

    // A non-null header result cancels the second lookup; otherwise the short-link result is
    // returned, which may also be null.
    if (tmp1 != null) {
        fsl.cancel()
        return@ScopeCoroutine tmp1
    } else {
        val tmp2 = fsl.await()
        return@ScopeCoroutine tmp2
    }
}
