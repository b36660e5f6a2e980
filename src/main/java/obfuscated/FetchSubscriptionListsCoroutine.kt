/*
 * Completes pendingResult with the fetched subscription lists, or with null when the fetch result
 * holds a failure.
 */
package obfuscated

internal suspend fun AirshipMessageHub.fetchSubscriptionLists(
    pendingResult: CompletableResult<Map<String, Set<SubscriptionList>>>
) = pendingResult.complete(fetchSubscriptionListsResult().getOrNull())
