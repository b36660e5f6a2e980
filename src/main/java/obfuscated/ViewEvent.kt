/*
 * Sealed event type with eight parameterless data objects for actions such as retry, cancel, copy
 * and share, plus one class carrying data.
 */
package obfuscated

sealed class ViewEvent {
    data object RetryFetchingCode : ViewEvent()
    data object ShowCurrentDiscountExplanation : ViewEvent()
    data object ShowFriendZoneExplanation : ViewEvent()
    data object RetryLoadingData : ViewEvent()
    data object CopyCodeToClipboard : ViewEvent()
    data object ShowLegalText : ViewEvent()
    data object ShareRecommendationCode : ViewEvent()
    data object CancelLoadingData : ViewEvent()
    /**
     * This is the only event carrying a value, and events with equal sizes compare equal.
     */
    data class OnFriendZoneCardSizeMeasured(val size : CardSize) : ViewEvent()
}
