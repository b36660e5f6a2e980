/*
 * Builds the next screen state by reducing the given state with a CheckedChanged event made from
 * the owner's config and the captured checked flag.
 */
package obfuscated

internal class CheckedStateUpdater(
    private val owner: CheckedScreenModel,
    private val isChecked: Boolean
) : Function1<ScreenReducer.State, ScreenReducer.State> {

    override fun invoke(state: ScreenReducer.State): ScreenReducer.State {

        // The cast throws ClassCastException if the owner's config is not a CheckedScreenConfig.
        val settings = owner.config as CheckedScreenConfig

        // The third event field is true when checked, or when unchecked with the lock inactive;
        // unchecking while the lock is active gives false.
        val updated = state.reduce(
            ScreenEvent.CheckedChanged(
                settings.selection.key,
                isChecked,
                isChecked || !settings.lock.active,
                settings.label,
                settings.payload
            )
        )

        return updated
    }

}
