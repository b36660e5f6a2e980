/*
 * The screen gets a LinkViewModel from LocalSource with InstallmentPlansParameters, collects its
 * state, and passes that state plus handleEvent to InstallmentPlansContent.
 * InstallmentPlansContent renders nothing unless isVisible is true.
 */
@file:SourceInfo

package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue

import de.talvovio.meincongstar.features.contractselection.contractdetails.installmentplans.ContractDetailsInstallmentPlansEvent

@Composable
public fun InstallmentPlansScreen() {
    val s = LocalSource.current
    val viewModel = s.createViewModel(LinkViewModel::class, null, InstallmentPlansParameters)
    val state by StateCollector.collectState(viewModel.value.state)
    InstallmentPlansContent(
        uiState = state,
        onEvent = viewModel.value::handleEvent,
    )
}

@Composable
public fun InstallmentPlansContent(
    uiState: InstallmentPlansUiState,
    onEvent: (ContractDetailsInstallmentPlansEvent) -> Unit,
) {
    // While the state is hidden, nothing is composed. Once visible, the content lambda receives
    // only onEvent.
    if (!uiState.isVisible) return

    ScreenContainer.Content(InstallmentPlansContentLambda(onEvent))
}
