/*
 * Contract details screen that gets its view model from the current screen. The view model's UI
 * state is collected as Compose state and rendered inside ScreenTheme.Content, and events go to
 * handleEvent. ContractCardList lays out the cards in a padded container that wraps its height.
 */
package obfuscated

import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle

@Composable
fun ContractDetailsScreen() {
    val viewModel = ScreenLocals.LocalScreen.current.createViewModel(
        ContractDetailsViewModel::class,
        null,
        DetailsViewModelParams,
    )
    // ViewModelActions runs again each time the lifecycle reaches ON_RESUME.
    LifecycleEffects.OnEvent(Lifecycle.Event.ON_RESUME, ViewModelActions(viewModel, 5))
    ContractDetailsContent(
        uiState = viewModel.value.uiState.collectAsState().value,
        onEvent = viewModel.value::handleEvent,
    )
}

@Composable
fun ContractDetailsContent(uiState: ContractDetailsUiState, onEvent: Function1<*, *>?) {
    ScreenTheme.Content {
        ContractDetailsBody(uiState, onEvent)
    }
}

@Composable
fun ContractCardList(cards: CardList?) {
    // A null or empty list draws nothing, not even the container.
    if (cards == null || cards.isEmpty()) {
        return
    }
    CardContainer.Container(
        modifier = PaddingModifiers.padded(
            Modifier,
            DimensionResolver.resolve(CardTokens.spacing.medium),
        ).wrapContentHeight(),
        content = {
            ContractCardItems(cards)
        },
    )
}
