/*
 * Click handler for the recommendation tile: each invocation first records an action tracking
 * event, then navigates to the "recommendation" path through the view model's navController.
 */
package de.talvovio.meincongstar.features.recommend.card

import de.talvovio.meincongstar.shared.tracking.TrackingEventType

internal class DefaultOnClick(
    private val receiver: RecommendationCardViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.tracking.trackEvent(
            name = "mgm_tile_clicked",
            eventType = TrackingEventType.Action,
            description = "dashboard_weiterleitung_freundeskreis",
        )

        receiver.navController.navigate(
            path = "recommendation",
        )
    }
}

