/*
 * Returns composable content: a full-width column inside the given padding that shows a status
 * header when the collected UI state asks for one and, if web content is present, embeds it with a
 * fixed page tag and the view model's URL-change handler.
 */
package obfuscated

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier

internal fun ProvisioningOverviewContent(viewModel: OrderStatusFragment): @Composable (PaddingValues) -> Unit = { padding ->
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(padding)
    ) {
        val state = viewModel.viewModel.uiState.collectAsState()
        if (state.value.showHeader) {
            val spacing = AppDimens.values.contentPadding
            // Start, top and end get one spacing value each; the bottom gets none.
            Modifier.padding(start = spacing, top = spacing, end = spacing).let { bannerModifier ->
                StatusHeader(bannerModifier, state.value.header)
            }
        }
        state.value.webContent?.let { target ->
            WebContent(target.url, target.params, false, false, "bereitstellungsuebersicht", viewModel.viewModel::onUrlChange)
        }
    }
}
