/*
 * Composables that draw the full-screen contract selection and turn user input into screen events.
 * The parameterless ContractSelectionFullScreenView gets the full-screen view model and passes its
 * handleEvent to the overload as the event sink. That overload lays out the shared contract
 * content with a logout button on top of it at the bottom. Camera, gallery and logout input become
 * ContractSelectionFullScreenEvent values, while refresh goes straight to the content view model.
 * ContractsTitle draws the headline title.
 */
package de.talvovio.meincongstar.features.contractselection.overviewFullScreen

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.PrimaryButtonColorVariant
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.PrimaryButtonStyle
import de.talvovio.meincongstar.features.contractselection.shared.ContractSelectionContentView
import de.talvovio.meincongstar.features.contractselection.shared.ContractSelectionContentViewModel
import obfuscated.AppColors
import obfuscated.AppText
import obfuscated.AppTheme
import obfuscated.LocalViewModelOwner
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.PrimaryButton
import obfuscated.TextVariant
import obfuscated.resourceString

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun ContractSelectionFullScreenView(
    onEvent: (event: ContractSelectionFullScreenEvent) -> Unit
) {
    // The content view model comes from LocalViewModelOwner and is used here only for refresh.
    val contentViewModel by LocalViewModelOwner.current.createViewModel<ContractSelectionContentViewModel>()
    val spacing = AppTheme.spacing

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // Keep the content clear of the logout button at the bottom
        Box(
            modifier = Modifier.padding(top = spacing.medium, bottom = spacing.bottomInset)
        ) {
            // The arguments are positional: the refresh action, a camera callback that forwards
            // the URI it receives, the flag true, and a gallery callback.
            ContractSelectionContentView(
                { contentViewModel.refresh() },
                { uri -> onEvent(ContractSelectionFullScreenEvent.Camera(uri)) },
                true,
                { onEvent(ContractSelectionFullScreenEvent.Gallery) }
            )
        }

        val padding = spacing.medium
        // The button is aligned BottomCenter inside the outer Box, so it overlays the content
        // area, and the bottomInset padding above keeps the content clear of it.
        PrimaryButton(
            R.string.logout,
            "contract selection logout button",
            Modifier
                .padding(start = padding, top = padding, end = padding, bottom = padding)
                .align(Alignment.BottomCenter),
            PrimaryButtonStyle.OUTLINED,
            PrimaryButtonColorVariant.ON_DARK
        ) {
            onEvent(ContractSelectionFullScreenEvent.Logout)
        }
    }
}

@Composable
fun ContractSelectionFullScreenView() {
    // The view model's handleEvent receives every event that the overload emits.
    val viewModel by LocalViewModelOwner.current.createViewModel<ContractSelectionFullScreenViewModel>()

    ContractSelectionFullScreenView(
        onEvent = viewModel::handleEvent
    )
}

@Composable
fun ContractsTitle() {
    AppText(
        text = resourceString(R.string.contracts_title),
        style = AppTheme.typography.headline.copy(color = AppColors.palette.text),
        variant = TextVariant.presets.heading
    )
}
