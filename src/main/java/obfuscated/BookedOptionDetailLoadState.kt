/*
 * On any error, sets the view model's UI state to an error screen with Retry and Dismiss buttons;
 * the error is not inspected.
 */
package obfuscated

internal class BookedOptionDetailLoadState(
    private val this0: BookedOptionDetailViewModel,
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(error: Throwable) {
        this0.uiState.value = ScreenState.Error(
            primaryButton = DialogButton(action = BookedOptionDetailAction.Retry),
            secondaryButton = DialogButton(action = BookedOptionDetailAction.Dismiss),
        )
    }
}
