/*
 * Shows the tariff information screen. The view model comes from the injector and its state is
 * collected with lifecycle awareness. The content renders that state inside a Scaffold and sends
 * events back to handleEvent.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue

@Composable
fun TariffInformationScreen() {
    val viewModel by LocalInjector.current.lazyViewModel(TariffInfoViewModel::class, null) { parametersOf() }
    val state by viewModel.state.collectAsStateWithLifecycle()
    TariffInformationContent(
        uiState = state,
        onEvent = viewModel::handleEvent
    )
}

@Composable
fun TariffInformationContent(
    uiState: TariffInfoState,
    onEvent: (ContractDetailsTariffInformationEvent) -> Unit
) {
    Scaffold {
        TariffInformationBody(uiState, onEvent)
    }
}
