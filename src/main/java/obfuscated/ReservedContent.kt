/*
 * Draws the postbox screen body from state. The whole call is skipped when the 0xB bits of
 * intValue equal 2 and composer.u() is true. Otherwise it shows EmptyPostboxView when state.items
 * is empty, or PostboxList with state and onRetry.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class ReservedContent(
    val state: PostBoxListViewUiState,
    val onRetry: PostboxCallbacks
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, intValue: Int) {
        if ((intValue and 0xB) == 2 && composer.u()) {
            composer.y()
        } else {
            if (state.items.isEmpty()) {
                // The two branches pass different keys to O(), and each closes with G() after its
                // view call.
                composer.O(-1465139987)
                PostboxViews.EmptyPostboxView(0, composer)
                composer.G()
            } else {
                composer.O(-1465080002)
                PostboxViews.PostboxList(
                    state,
                    onRetry,
                    composer,
                    8
                )
                composer.G()
            }
        }
    }
}
