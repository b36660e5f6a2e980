/*
 * When invoked, records an analytics action event for the tile click and then navigates the
 * receiver's nav controller to the recommendation path, in that order.
 */
package obfuscated

class TileClickAction(private val receiver: RecommendationCardViewModel) : () -> Unit {

    override fun invoke() {
        AnalyticsTracker.trackEvent(
            tracking = receiver.tracking,
            name = "mgm_tile_clicked",
            behavior = EventCategory.Action,
            label = "dashboard_weiterleitung_freundeskreis"
        )
        receiver.navController.navigateToPath(path = "recommendation")
    }
}
