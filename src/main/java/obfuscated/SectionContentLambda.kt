/*
 * Renders the push settings section as a top-aligned column with one switch bound to the captured
 * state's marketing flag. The switch callback is remembered with onSelect as its key, so a new
 * wrapper is built only when a different onSelect is passed.
 */
package obfuscated

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@ClassMarker
private class SectionContentLambda(
    private val state: PushSettingsUiState,
    private val onSelect: (isEnabled: Boolean) -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        state.run {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TextSwitchContent(
                    isEnabled = marketingSwitch,
                    onSelect = remember(onSelect) { { onSelect(it) } }
                )
            }
        }
    }
}
