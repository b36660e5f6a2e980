/*
 * Maps a child panel state using two flags of the captured parent state. When the parent resets
 * its child, the child is first rewritten through copyWith, and a parent that does not show the
 * child rewrites it a second time.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

internal class ChildStateOverride(
    private val parentState: PanelModel.State,
) : Lambda<PanelModel.State>(1), Function1<PanelModel.State, PanelModel.State> {
    override fun invoke(
        childState: PanelModel.State,
    ): PanelModel.State {
        val tabContainerUi = if (parentState.resetsChild) {
            PanelModel.State.copyWith(childState, null, null, null, false, 895)
        } else childState

        return when {
            // Runs after the reset step, so both rewrites can apply to the same child state.
            !parentState.showsChild -> PanelModel.State.copyWith(tabContainerUi, null, null, null, false, 767)

            else -> tabContainerUi
        }
    }
}
