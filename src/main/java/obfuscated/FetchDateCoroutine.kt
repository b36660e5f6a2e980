/*
 * Runs HttpPostTask with the URL, client, method flag and body on ThemeTokens2.dispatcher.
 */
package obfuscated

import kotlinx.coroutines.withContext

internal suspend fun FetchDateCoroutine(
    url: String,
    client: HttpDateProvider,
    isPost: Boolean,
    body: String
) {
    withContext(ThemeTokens2.dispatcher) {
        HttpPostTask(url, client, isPost, body)
    }
}
