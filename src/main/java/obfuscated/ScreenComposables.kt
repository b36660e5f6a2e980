package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.text.TextStyle
import de.talvovio.meincongstar.core.ui.ThemedSurface

@Composable
public fun UiStateContent(uiState: UiState, onProcessEvent: (PushOptInEvent) -> Unit) {
    ThemedSurface {
        PrivacyScreen(
            onProcessEvent = onProcessEvent,
            uiState = uiState,
            scrollState = rememberContentScrollState(),
        )
    }
}

@Composable
public fun ScreenContent(viewModel: PushOptInViewModel) {
    // collectAsState recomposes this screen whenever uiState emits.
    val cachedValue = viewModel.uiState.collectAsState().value

    UiStateContent(
        uiState = cachedValue,
        onProcessEvent = { viewModel.processEvent(it) },
    )
}

@Composable
public fun defaultTextStyle(): TextStyle {
    // Body style recolored with the current content text color.
    val screenDimens = AppDimens.typography.bodyStyle
        .copy(color = ContentColors.current().textColor())

    return screenDimens
}
