/*
 * Shows the service screen. showServiceScreen gets a ServiceHelpViewModel from LocalViewModelHost
 * and collects its UI state as Compose state. It passes that state and the view model's event
 * handler to renderServiceContent. renderServiceContent wraps ServiceContent in AppTheme with the
 * current context.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext

@GeneratedMarker
object ServiceScreen {
    @Composable
    @JvmStatic
    fun renderServiceContent(
        serviceViewUiState: ServiceViewUiState,
        onEvent: Function1<*, *>
    ) {
        val context = LocalContext.current
        AppTheme {
            ServiceContent(serviceViewUiState, onEvent, context)
        }
    }

    @Composable
    @JvmStatic
    fun showServiceScreen() {
        val viewModelHost = LocalViewModelHost.current
        val viewModel = viewModelHost.lazyViewModel(ServiceHelpViewModel::class, null, ServiceViewModelParams)
        renderServiceContent(
            viewModel.value.uiState.collectAsState().value,
            viewModel.value::handleEvent
        )
    }
}
