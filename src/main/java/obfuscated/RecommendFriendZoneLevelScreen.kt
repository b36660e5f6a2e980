/*
 * Screen that shows the friend-zone level explanation. Body casts viewModel.value to
 * FriendZoneViewModel, collects its uiState as Compose state and passes the current value to
 * FriendZoneExplanationContent, so the content recomposes when the state changes. Content draws a
 * top bar titled from a string resource. onHide sends three content group names through
 * AnalyticsTracker.
 */
package obfuscated

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.AbstractScreen

@DataClassAnnotation
@GeneratedMarker
class RecommendFriendZoneLevelScreen(
    args: Bundle
) : AbstractScreen(args, false, 6) {
    val viewModel = createViewModel(
        FriendZoneViewModel::class,
        null,
        FriendZoneViewModelFactory
    )

    override fun onHide() {
        AnalyticsTracker.sendContentGroupsOnly(
            tracking,
            CollectionUtils.listOf(
                arrayOf("mgm", "uebersicht", "freundeskreis-level")
            )
        )
    }

    @Composable
    override fun Body() {
        val uiState = (viewModel.value as FriendZoneViewModel).uiState.collectAsState()
        FriendZoneExplanationContent(uiState.value)
    }

    @Composable
    override fun Content() {
        TopAppBar(title = stringResource(R.string.recommend_friend_zone_level_title))
    }
}
