/*
 * Shows the installment plans section of the contract details and opens its external link when
 * tapped. ContractDetailsInstallmentPlansView gets InstallmentPlansViewModel from the local owner,
 * collects its UI state, and passes that state to InstallmentPlansContent with an event handler.
 * The content draws Body inside the theme and a padded surface only when showContent is true. On a
 * click, the handler reads the current link and activity from the view model and opens the link in
 * a coroutine in the view model's scope.
 */
package de.talvovio.meincongstar.features.contractselection.contractdetails.installmentplans

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import de.talvovio.meincongstar.R
import kotlinx.coroutines.launch
import obfuscated.AppTheme
import obfuscated.Dimens
import obfuscated.ExternalUrlEvent
import obfuscated.InstallmentPlansUiState
import obfuscated.LocalViewModelOwner
import obfuscated.SurfaceComposable

@Composable
fun ContractDetailsInstallmentPlansView() {
    val parent = LocalViewModelOwner.current
    val viewModel by parent.getViewModel(InstallmentPlansViewModel::class, null) { null }
    // Collection pauses while the lifecycle is below started, and each new state recomposes this
    // view.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    InstallmentPlansContent(
        uiState = uiState,
        onEvent = { event ->
            when (event) {
                ContractDetailsInstallmentPlansEvent.InstallmentPlansClick -> {
                    // The link is read at click time, so a link change alone does not recompose
                    // the view.
                    val contractLink = viewModel.installmentPlansLink.value
                    val activity = viewModel.activityProvider.current()
                    val url = contractLink?.url
                    // The link is only opened when the link, the activity and its URL are all available
                    if (contractLink != null && activity != null && url != null) {
                        viewModel.apply {
                            // The coroutine is tied to the view model, so it can keep running
                            // after this composable leaves the composition.
                            viewModelScope.launch {
                                linkHelper.open(
                                    link = contractLink,
                                    activity = activity,
                                    event = ExternalUrlEvent(
                                        displayName = context.getString(R.string.contract_details_installment_plans_button),
                                        webUrl = listOf(url)
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    )
}

@Composable
fun InstallmentPlansContent(
    uiState: InstallmentPlansUiState,
    onEvent: (ContractDetailsInstallmentPlansEvent) -> Unit,
) {
    // When this is false, nothing is emitted, not even the theme or the surface.
    if (uiState.showContent) {
        AppTheme {
            val padding = Dimens.spacing.contentPadding
            SurfaceComposable(
                contentPadding = PaddingValues(start = padding, top = padding, end = padding),
            ) {
                Body(onEvent)
            }
        }
    }
}
