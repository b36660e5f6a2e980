/*
 * Builds the full-screen contract selection. The route gets its view model from the current screen
 * and passes that view model's handleEvent to FullScreenContent. FullScreenContent shows
 * ContractSelectionScreen in full-screen mode with a logout button below it. Dismiss, logout and
 * screen events all go through that one onEvent callback, while effects are consumed by a second
 * view model. ContractsTitleBar renders the contracts title on its own.
 */
package obfuscated

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.contractselection.overviewFullScreen.ContractSelectionFullScreenEvent

@GeneratedMarker
@Composable
fun ContractSelectionFullScreenRoute() {
    val screen = LocalScreen.current
    val viewModel: ContractSelectionFullScreenViewModel by screen.createViewModel()
    FullScreenContent(viewModel::handleEvent)
}

@GeneratedMarker
@Composable
fun FullScreenContent(onEvent: (ContractSelectionFullScreenEvent) -> Unit) {
    val screen = LocalScreen.current
    // This is a different view model from the route's, and here it only consumes effects.
    val viewModel: ContractSelectionViewModel by screen.createViewModel()

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        Box(
            modifier = Modifier.padding(top = Dimensions.spacing.contentPadding, bottom = Dimensions.spacing.bottomPadding),
            contentAlignment = Alignment.TopStart
        ) {
            // The trailing lambda reports dismissal as OnDismiss through the same onEvent
            // callback.
            ContractSelectionScreen(
                handleEffect = { viewModel.consumeEffect() },
                handleEvent = { event -> onEvent(event) },
                isFullScreen = true,
            ) { onEvent(ContractSelectionFullScreenEvent.OnDismiss) }
        }

        // The button sits in the outer Box at its bottom centre, independent of the padded inner
        // Box.
        stringResourceButton(
            res = R.string.logout,
            contentDescriptionAppendix = "contract selection logout button",
            modifier = Modifier
                .padding(all = Dimensions.spacing.contentPadding)
                .align(Alignment.BottomCenter),
            style = ButtonStyle2.OUTLINED,
            tone = ButtonTone.ON_DARK
        ) {
            onEvent(ContractSelectionFullScreenEvent.OnLogout)
        }
    }
}

@GeneratedMarker
@Composable
fun ContractsTitleBar() {
    ScreenTitle(
        title = stringResource(id = R.string.contracts_title),
        titleStyle = Dimensions.typography.title.copy(color = TitleColors.primary),
        textAlignment = TextAlignment.standard
    )
}
