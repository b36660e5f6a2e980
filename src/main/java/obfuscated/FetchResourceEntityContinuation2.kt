/*
 * Runs the resource fetch for one URL on ThemeTokens2's dispatcher and returns whatever that fetch
 * yields.
 */
package obfuscated

import kotlinx.coroutines.withContext

class FetchResourceEntityContinuation2(
    private val retriever: ResourceRetriever,
    private val resourceUrl: String,
) {
    suspend operator fun invoke(): Any? =
        withContext(ThemeTokens2.dispatcher) {
            FetchResourceEntityContinuation(retriever, resourceUrl).invoke()
        }
}
