/*
 * Renders a teaser screen. TeaserScreen gets the current AbstractScreen, remembers a
 * SimCardLinkViewModel with TeaserViewModelParameters, and hands its collected uiState and
 * handleEvent to TeaserContent, which places TeaserLambda inside a TeaserCard driven by
 * displayState.
 */
@file:GeneratedMarker

package obfuscated

import androidx.compose.runtime.Composable
import de.talvovio.meincongstar.core.ui.AbstractScreen
import de.talvovio.meincongstar.features.contractselection.contractdetails.teaser.ContractDetailsTeaserEvent

@Composable
fun TeaserScreen() {
    // The cast throws a ClassCastException if the composition local holds anything other than an
    // AbstractScreen.
    val screen = AbstractScreenContext.local.current as AbstractScreen

    val viewModel = screen.rememberViewModel(SimCardLinkViewModel::class, null, TeaserViewModelParameters)

    TeaserContent(
        viewModel.value.uiState.collectAsStateContract().value,
        viewModel.value::handleEvent
    )
}

@Composable
fun TeaserContent(
    uiState: StateContent,
    handler: (ContractDetailsTeaserEvent) -> Unit
) {
    TeaserCard(uiState.displayState, onEvent = handler) {
        TeaserLambda(uiState, onEvent = handler)
    }
}
