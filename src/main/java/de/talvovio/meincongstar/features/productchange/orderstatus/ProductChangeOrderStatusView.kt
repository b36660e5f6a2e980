/*
 * Shows the product change order status screen and handles its two user events.
 * ProductChangeOrderStatusView gets the view model from the local owner, turns its uiState into
 * Compose state, and passes that state and an event callback to ProductChangeOrderStatusContent.
 * The content wraps the screen in the theme, inside a scrolling background box and a padded
 * surface with card corners. Back runs the view model's back handler and then navigates up. The
 * communication settings event navigates with a bundle that lists the content groups.
 */
package de.talvovio.meincongstar.features.productchange.orderstatus

import android.os.Bundle

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

import obfuscated.AppSurface
import obfuscated.AppTheme
import obfuscated.DesignTokens
import obfuscated.Dimens
import obfuscated.LocalViewModelOwner
import obfuscated.cornerShape

@Composable
fun ProductChangeOrderStatusView() {
    val baseScreen = LocalViewModelOwner.current
    val viewModel by
        baseScreen.getViewModel(ProductChangeOrderStatusViewModel::class, null) { null }

    // collectAsState recomposes this function each time uiState emits, so the content always shows
    // the latest state.
    val uiState = viewModel.uiState.collectAsState().value
    ProductChangeOrderStatusContent(uiState) { event ->
        when (event) {
            ProductChangeOrderStatusViewEvent.BackClicked -> with(viewModel) {
                // The back handler is called first, while this screen is still the current
                // destination, and only then does navigation leave it.
                backHandler.onBack()
                navController.navigateUp()
            }

            ProductChangeOrderStatusViewEvent.CommunicationSettingsClicked -> with(viewModel) {
                val arguments = Bundle()
                // The receiving destination reads this list from the bundle under this exact key,
                // so the key and the group names must match what that screen expects.
                arguments.putStringArrayList(
                    "communication_settings_content_groups",
                    arrayListOf("vertrag", "tarifwechsel", "bestaetigung")
                )
                navController.navigate("communication_settings", arguments)
            }
        }
    }
}

@Composable
fun ProductChangeOrderStatusContent(
    uiState: ProductChangeOrderStatusUiState,
    onEvent: (ProductChangeOrderStatusViewEvent) -> Unit
) {
    AppTheme {
        Box(
            Modifier
                .background(DesignTokens.colors.background, RectangleShape)
                .verticalScroll(rememberScrollState())
        ) {
            AppSurface(
                modifier = Modifier.padding(Dimens.spacing.contentPadding),
                shape = cornerShape(DesignTokens.corners.card)
            ) {
                ProductChangeOrderStatusScreen(
                    uiState = uiState,
                    onEvent = onEvent
                )
            }
        }
    }
}
