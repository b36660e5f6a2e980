/*
 * Lists the recommendation screen's events. Most are data-free objects; sharing carries the
 * Context to start from, and the slider event carries a measured width.
 */
package de.talvovio.meincongstar.features.recommend

import android.content.Context
import androidx.compose.ui.unit.Dp

/** What the recommendation view and its error dialog send to RecommendationViewModel.handleEvent. */
sealed class RecommendationEvent {
    /**
     * The Context travels inside the event, so a handler gets it without holding its own
     * reference.
     */
    data class OpenShareViaEvent(val context: Context) : RecommendationEvent()
    data object CurrentTariffRowClicked : RecommendationEvent()
    data object OpenFriendZoneExplanationEvent : RecommendationEvent()
    data object GenerateCodeEvent : RecommendationEvent()
    data object CopyCodeEvent : RecommendationEvent()
    /**
     * The width is in Dp, a density-independent size.
     */
    data class FriendZoneSliderEvent(val width: Dp) : RecommendationEvent()
    data object RetryFetchData : RecommendationEvent()
    data object CancelFetchData : RecommendationEvent()
    data object RetryCreateRecommendationCode : RecommendationEvent()
    data object CancelCreateRecommendationCode : RecommendationEvent()
}
