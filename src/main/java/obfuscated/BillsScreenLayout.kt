/*
 * Chooses what the bills screen draws from its ContentState: a full-size box with a centered
 * progress spinner while the state is Loading, otherwise the caller's content.
 */
package obfuscated

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import de.talvovio.meincongstar.core.ui.components.ContentState
import de.talvovio.meincongstar.features.bills.BillsUiEvent

/** The bills screen's frame: a spinner while the bills load, else the content. */
@Composable
fun BillsScreenLayout(
    screenState: ContentState,
    onEvent: (BillsUiEvent) -> Unit,
    content: @Composable () -> Unit,
) {
    // The check ignores Loading's type argument, so every Loading state shows the spinner and any
    // other state falls through to content.
    if (screenState is ContentState.Loading<*>) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    } else {
        content()
    }
}
