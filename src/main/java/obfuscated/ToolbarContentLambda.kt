/*
 * Shows a DoneButton bound to handleViewEvent of the view model read from viewState at
 * composition.
 */
package obfuscated

import androidx.compose.runtime.Composable

internal class ToolbarContentLambda(
    val viewState: androidx.lifecycle.V<ContactDataViewModel>
) {
    @Composable
    fun invoke(toolbar: ModifierFactory4) {
        DoneButton(
            handleViewEvent = viewState.value::handleViewEvent
        )
    }
}
