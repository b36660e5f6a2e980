/*
 * Loads a recommendation code on the IO dispatcher, then replaces the RecommendationData in
 * shareCode with a copy that carries the code and its share text and keeps every other field.
 * Last, it triggers the notification handler. If shareCode holds null, it stays null, but the
 * handler is still triggered.
 */
package obfuscated

suspend fun RecommendationViewModel.createRecommendationCode() {
    val recommendationCode: RecommendationCode = CoroutineLauncher.withContext(
        IoDispatchers.io,
        LoadRecommendationCode(recommendationRepository, null),
    )
    val current = shareCode.value as RecommendationData?
    shareCode.value = current?.let { value ->
        RecommendationData(
            value.title,
            value.description,
            value.bullets,
            value.footnotes,
            recommendationCode.shareText,
            recommendationCode.code,
            value.extraInfo,
            value.recurringCosts,
            value.friendZone,
        )
    }
    notificationHandler.trigger()
}
