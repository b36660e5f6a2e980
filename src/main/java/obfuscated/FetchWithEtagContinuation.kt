/*
 * Fetches a resource, but returns null when resource.a() is false. During a fetch resource.e is
 * true.
 */
package obfuscated

internal class FetchWithEtagContinuation() {

  suspend fun fetchWithEtag(resource: ResourceRetriever, etag: String?): ResourceResult? {
    if (!resource.a()) {
      TealiumLogger.instance.log("Tealium-1.7.0", "Resource timeout has not expired." +
          " Will not fetch: ${resource.a_4}")
      return null
    }

    // The finally block clears resource.e and records the end time in resource.d, even if the
    // fetch throws.
    return try {
      resource.e = true
      TealiumLogger.instance.log("Tealium-1.7.0", "Fetching resource: ${resource.a_4}")
      fetchWithRetry(resource, etag)
    } finally {
      resource.d = System.currentTimeMillis()
      resource.e = false
    }
  }

  private suspend fun fetchWithRetry(resource: ResourceRetriever, etag: String?): ResourceResult? {
    // Passes 5, 500L, 1000L, RetryPredicate.instance and an EtagFetchBlock for this resource and
    // etag.
    return ResourceRetriever.f.a(5,
        500L,
        1000L,
        RetryPredicate.instance,
        EtagFetchBlock(resource, etag, null))
  }
}
