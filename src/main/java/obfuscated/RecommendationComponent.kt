/*
 * Builds the recommend-a-friend card for the dashboard. A provider method returns a set holding
 * the card component. The component describes itself with a fixed id and sort priority, and gets
 * its view model from the current screen. It collects the view model's uiState to decide whether
 * to draw the card and whether the card reacts to taps. createViewModel resolves the same view
 * model class from a ViewModelProvider the caller passes in.
 */
package obfuscated

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import de.talvovio.injection.Provides
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.LocalScreen
import de.talvovio.meincongstar.core.ui.components.Card
import de.talvovio.meincongstar.core.ui.viewModels
import de.talvovio.meincongstar.features.recommend.card.RecommendationCardViewModel
import de.talvovio.meincongstar.features.recommend.card.Sentinel
import de.talvovio.meincongstar.features.recommend.card.DefaultOnClick

/**
 * The recommend-a-friend module: contributes the recommendation card to the dashboard's
 * Set<DashboardComponent>; the card opens the "recommendation" route.
 */
class RecommendationComponent {

    /**
     * Each call builds a new one-element set with a fresh card component.
     */
    @Provides
    fun createComponents(): Set<DashboardComponent> = setOf(RecommendationCardComponent())

    class RecommendationCardComponent : DashboardComponent {
        // The id "recommendation" and sort priority 9.0 are fixed, so every instance describes
        // itself the same way.
        override val description = ComponentDescription(
            id = "recommendation",
            sortOrderPriority = 9.0,
        )

        @Composable
        override fun Content(display: CardDisplay) {
            val screen = LocalScreen.current
            // LocalScreen must provide a screen in this composition, because the view model is
            // looked up from it.
            val viewModel: RecommendationCardViewModel by screen.viewModels()
            // collectAsState recomposes on each new uiState value; the checks below compare it
            // with Sentinel.Hidden and Sentinel.Content.
            val state by viewModel.uiState.collectAsState()
            // Hidden (no contract selected) draws nothing; the skeleton draws the card without
            // its click.
            if (state == Sentinel.Hidden) return
            // Only Sentinel.Content adds the clickable built by DefaultOnClick; otherwise the
            // modifier is display.modifier with full width and the test tag.
            Card(
                modifier = display.modifier
                    .fillMaxWidth()
                    .testTag("recommendation card main layout")
                    .let { if (state == Sentinel.Content) it.clickable(onClick = DefaultOnClick(viewModel)) else it },
            ) {
                Column(modifier = Modifier.padding(16.dp)) {
                    // The title and description carry test tags so UI tests can find them.
                    Text(
                        text = stringResource(R.string.recommend_card_title),
                        style = MaterialTheme.typography.h6,
                        modifier = Modifier.testTag("recommendation card title"),
                    )
                    Text(
                        text = stringResource(R.string.recommend_card_description),
                        style = MaterialTheme.typography.body2,
                        modifier = Modifier.testTag("recommendation card description"),
                    )
                }
            }
        }

        // Resolves RecommendationCardViewModel from the given provider and returns it as the
        // card's ComponentViewModel.
        override fun createViewModel(viewModelProvider: ViewModelProvider): ComponentViewModel =
            viewModelProvider[RecommendationCardViewModel::class]
    }
}
