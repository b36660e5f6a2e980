/*
 * Binds the toolbar actions to handleEvent on the view model that state holds when this composes.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.lifecycle.V

@Composable
fun ScopeC.ProfileToolbarContent(state: V<ProfileChangeBankAccountViewModel>) {
    ToolbarActions(state.value::handleEvent)
}
