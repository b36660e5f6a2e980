/*
 * Passes its owner, base URI, short link, headers and dispatcher to a DeeplinkResolveCoroutine run
 * inside coroutineScope, returning its Uri or null once all children finish.
 */
package obfuscated

import android.net.Uri
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.coroutineScope

internal class ResolveDeepLinkContinuation(
    private val owner: DeepLinkResolver,
    private val deeplinkBaseUri: Uri,
    private val shortLink: Uri,
    private val headers: RequestHeaders,
    private val dispatcher: CoroutineDispatcher
) {
    suspend fun resolveDeepLink(): Uri? = coroutineScope { DeeplinkResolveCoroutine(owner, deeplinkBaseUri, shortLink, headers, dispatcher).invoke(this) }
}
