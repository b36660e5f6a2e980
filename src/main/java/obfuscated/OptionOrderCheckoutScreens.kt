/*
 * Builds the checkout screen. The screen entry gets a view model lazily from the current store
 * scope, collects its UI state, and passes that state plus the model's event handler into a form
 * inside a scaffold. A separate notice draws its text in a themed surface with a border and card
 * elevation.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

@Composable
fun OrderCheckoutNotice(text: String, description: String?) {
    val shape = roundedShape(ThemeTokens.shapes.corner)
    val colors = ThemeTokens.colors
    ThemedSurface(
        shape = shape,
        color = colors.surface,
        elevation = AppDimensions.elevations.card,
        borderColor = colors.outline,
        content = { OrderCheckoutNoticeContent(text, description) }
    )
}

@Composable
fun OrderCheckoutScreen() {
    val scope = LocalViewModelStoreScope.current
    val viewModel = scope.lazyViewModel(OptionOrderCheckoutViewModel::class, null, CheckoutViewModelParameters)
    OrderCheckoutContent(
        viewModel.value.uiState.collectAsState().value,
        viewModel.value::handleEvent
    )
}

@Composable
fun OrderCheckoutContent(
    uiState: OptionOrderCheckoutUiState,
    onEvent: (OptionOrderCheckoutEvent) -> Unit
) {
    ScreenScaffold {
        OptionOrderCheckoutForm(uiState, onEvent)
    }
}
