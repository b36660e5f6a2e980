/*
 * Draws ContractSelectionContent for the captured state. On each run that is not skipped, it
 * builds the avatar picker callbacks from the view model.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModel

internal class ScreenContentComposable(
    val initializing: Boolean,
    val state: ContractAvatarState,
    val viewModel: ViewModel
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int): Unit {
        // When the flags masked with 0xb equal 2 and the composer is skipping, the group is left
        // unchanged.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val viewModel = this.viewModel
            // All seven callbacks are bound to the same view model. Callbacks of the same type
            // differ only by their number argument.
            val avatarPickerCallbacks = ContractAvatarState.AvatarPickerCallbacks(
                ContractSelectionEventsContinuation(viewModel, null),
                ViewModelAction(viewModel, 2),
                ViewModelCallback(viewModel, 13),
                ViewModelCallback(viewModel, 14),
                ViewModelCallback(viewModel, 15),
                ViewModelCallback(viewModel, 16),
                ViewModelAction(viewModel, 3)
            )
            ContractSelectionContent(initializing, state, avatarPickerCallbacks, composer, 576)
        }
        return Unit
    }
}
