package obfuscated

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.talvovio.meincongstar.core.ui.components.ContentState
import de.talvovio.meincongstar.core.ui.components.ProgressLayout

/**
 * A screen's scrolling column of content under its ProgressLayout, which shows the state's
 * progress, error dialog or message and sends the dialogs' events.
 */
@Composable
fun <Event> ScreenLayout(
    state: ContentState,
    onEvent: (Event) -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) = ProgressLayout(state = state, onEvent = onEvent) {
    Column(modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState()), content = content)
}
