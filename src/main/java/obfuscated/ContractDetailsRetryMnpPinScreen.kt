/*
 * Shows the retry PIN screen. RetryMnpPinScreen gets its view model from the current screen,
 * collects its UI state and passes that state, plus the view model's handleEvent, to
 * RetryMnpPinContent.
 */
@file:AnnotationD

package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import de.talvovio.meincongstar.features.contractselection.contractdetails.retrymnpin.ContractDetailsRetryMnpInEvent

@Composable
fun RetryMnpPinScreen() {
    val screen =
        LocalScreen.current
    val vm by screen.lazyViewModel(RetryMnpPinViewModel::class, null, RetryMnpPinParametersProducer)
    val uiState by vm.uiState.collectAsState()

    RetryMnpPinContent(
        uiState = uiState,
        onEvent = vm::handleEvent,
    )
}

@Composable
fun RetryMnpPinContent(
    uiState: ContractDetailUiState,
    onEvent: (ContractDetailsRetryMnpInEvent) -> Unit,
) {
    // A hidden state returns before the surface is emitted, so nothing is drawn at all.
    if (!uiState.isVisible) {
        return
    }
    ContentSurface(
        RetryMnpPinSurfaceContentLambda(onEvent),
    )
}
