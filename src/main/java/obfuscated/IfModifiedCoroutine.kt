/*
 * Suspend lambda that runs IfModifiedCheck for the stored url, client and timestamp on
 * ThemeTokens2.dispatcher and returns its Boolean.
 */
package obfuscated

import kotlinx.coroutines.withContext

class IfModifiedCoroutine(
    private val url: String,
    private val client: HttpDateProvider,
    private val timestamp: Long
) : suspend (CoroutineScopeProvider) -> Boolean {
    override suspend fun invoke(scope: CoroutineScopeProvider): Boolean =
        withContext(ThemeTokens2.dispatcher, IfModifiedCheck(url, client, timestamp))
}
