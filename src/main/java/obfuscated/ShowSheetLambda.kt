/*
 * Composable lambda that re-runs ShowSheet with its captured sheet state and interaction
 * arguments.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class ShowSheetLambda(
    private val enabled: Boolean,
    private val state: DismissibleOverlay,
    private val interactionSource: DragHandler,
    private val changedFlags: Int
) : TwoArgFunction<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Ignores the incoming changed value and sends the captured flags with bit 0 set through
        // ChangedFlags.update.
        SheetComposablesKt.ShowSheet(enabled, state, interactionSource, composer, ChangedFlags.update(changedFlags or 1))
    }
}
