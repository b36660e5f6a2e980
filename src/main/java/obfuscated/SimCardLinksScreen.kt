/*
 * Shows SIM card link actions. The route creates the view model from the current screen, calls
 * onInit on each resume, collects its screen state and passes it with the view model's event
 * handler to the content. The content lets ErrorDialogs.showStateContent decide what to show for
 * uiState.state, with the links body as its normal content. Each link button sends an event
 * carrying the composition's Context back through onEvent.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import de.talvovio.meincongstar.R
import kotlinx.collections.immutable.toImmutableList

@Composable
fun SimCardLinksRoute() {
    val screen = LocalScreen.current

    val viewModel = screen.createViewModel(SimCardManagementViewModel::class, null, DefaultViewModelParameters).value

    LifecycleEventEffect(
        event = Lifecycle.Event.ON_RESUME,
    ) {
        // Runs on every resume, not only the first composition, so returning to the screen
        // reinitialises the state.
        viewModel.onInit()
    }

    val uiState = viewModel.screenState.collectAsState().value

    SimCardLinksContent(
        uiState = uiState,
        onEvent = viewModel::handleEvent,
    )
}

@Composable
fun SimCardLinksContent(
    uiState: SimCardLinksUiState,
    onEvent: (SimCardLinksEvent) -> Unit,
) {
    ErrorDialogs.showStateContent(
        defaultState = uiState.state,
        onEvent = onEvent,
    ) {
        SimCardLinksStateBody(
            uiState = uiState,
            onEvent = onEvent,
        )
    }
}

@Composable
fun SimCardButtons(
    simCard: SimCard,
    canReplaceSimCard: Boolean,
    showThirdPartyLock: Boolean,
    onEvent: (SimCardLinksEvent) -> Unit,
) {
    // Read during composition and captured by each click lambda, so handlers receive the Context
    // current when the buttons were composed.
    val context = LocalContext.current

    // Items keep this order; replace needs both its link and canReplaceSimCard, lock and unlock
    // need only their links, and the third-party lock depends only on showThirdPartyLock.
    LinkSections.showVisibleLinks(
        listOf(
            ListCardItem(
                titleId = R.string.sim_card_secondary_button_replace_card,
                iconId = R.drawable.ic_fair_arrow_right,
                testTag = "simcard replace button",
                visible = simCard.links.replaceSimCard != null && canReplaceSimCard,
            ) {
                onEvent(SimCardLinksEvent.ReplaceSimCard(context))
            },
            ListCardItem(
                titleId = R.string.sim_card_secondary_button_lock_card,
                iconId = R.drawable.ic_fair_arrow_right,
                testTag = "simcard lock button",
                visible = simCard.links.lockSimCard != null,
            ) {
                onEvent(SimCardLinksEvent.LockSimCard(context))
            },
            ListCardItem(
                titleId = R.string.sim_card_header_lock_third_party,
                iconId = R.drawable.ic_fair_arrow_right,
                testTag = "third party lock button",
                visible = showThirdPartyLock,
            ) {
                onEvent(SimCardLinksEvent.ThirdPartyLock(context))
            },
            ListCardItem(
                titleId = R.string.sim_card_secondary_button_unlock_card,
                iconId = R.drawable.fair_external_link,
                testTag = "simcard unlock button",
                visible = simCard.links.unlockSimCard != null,
            ) {
                onEvent(SimCardLinksEvent.UnlockSimCard(context))
            },
        ).toImmutableList(),
    )
}
