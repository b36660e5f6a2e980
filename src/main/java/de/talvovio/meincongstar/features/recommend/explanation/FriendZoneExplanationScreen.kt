/*
 * Shows the explanation of friend-zone discount levels. The levels, title, description and card
 * width are read from the screen's argument bundle and passed as one FriendZoneUiState to
 * FriendZoneExplanationView. A view event is tracked in onShow.
 */
package de.talvovio.meincongstar.features.recommend.explanation

import android.os.Bundle
import android.view.View
import de.talvovio.meincongstar.core.ui.BaseScreen
import obfuscated.FriendZoneUiState
import obfuscated.RecommendationState.FriendZone.DiscountLevel

class FriendZoneExplanationScreen(bundle: Bundle) :
    BaseScreen(bundle) {

    /**
     * Reports the view under these three fixed path segments. It is independent of onCreateView
     * and does not depend on any argument.
     */
    override fun onShow() {
        tracking.trackViewEvent(listOf("mgm", "uebersicht", "freundeskreis-level"))
    }

    override fun onCreateView(bundle: Bundle?): View =
        composeView {
            // Arguments that are absent become an empty level list and empty texts, so the view
            // still renders, just with an empty card.
            FriendZoneExplanationView(
                uiState = FriendZoneUiState(
                    discountLevels = arguments.getParcelableArrayList<DiscountLevel>(
                        "arg_discount_levels",
                    ) ?: emptyList(),
                    title = arguments.getString("arg_title") ?: "",
                    description = arguments.getString("arg_description") ?: "",
                    // A width of 0f means no card width was passed
                    friendZoneCardWidth =
                        arguments.getFloat("arg_friend_zone_card_width").takeIf { it != 0f },
                ),
            )
        }
}
