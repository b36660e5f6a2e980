/*
 * Fetches a ResourceEntity for a url and etag on the main dispatcher.
 */
package obfuscated

import kotlinx.coroutines.withContext

internal suspend fun HttpResourceEntityCoroutine(url: String, httpDateProvider: HttpDateProvider, etag: String): ResourceEntity = withContext(MainDispatcherLoader.dispatcher) {
    httpDateProvider.fetchResourceEntity(url, etag)
}
