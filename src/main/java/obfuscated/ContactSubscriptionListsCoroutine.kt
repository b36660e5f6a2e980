package obfuscated

/**
 * Completes the pending result once with the fetched subscription-lists map, or null.
 */
internal suspend fun ContactSubscriptionListsCoroutine(
    pendingResult: PendingValue<Map<String, Set<SubscriptionScope>>>,
    flow: AirshipMessageHub
) {
        val result = flow.fetchSubscriptionLists()
        // A failed fetch completes the pending result with null.
        val state = result.getOrNull()
        pendingResult.setResult(state)
    }
