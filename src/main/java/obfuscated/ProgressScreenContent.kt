/*
 * Composes one layout node and renders ProgressStateContainer inside it, passing the state's
 * progressState and onEvent, with ScreenContentBody as the content lambda.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Emits a box node that hosts the progress container.
@ClassMarker
internal class ProgressScreenContent(val state: ScreenState, val onEvent: Function1<Any?, Unit>) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Masking changed with 0xb gives 2 for changed values of 2 or 6, so if composer.u() is
        // also true only composer.y() runs; a changed value of 3 gives 3 and goes on to render.
        if ((changed and 0xb) == 2 && composer.u()) {
            composer.y()
        } else {
            val baseModifier: Modifier = Modifier
            val measurePolicy = androidx.compose.foundation.layout.j.d(BoxAlignment.defaultAlignment, false)
            val keyHash = composer.z().hashCode()
            val localMap = composer.C()
            val modifier = androidx.compose.ui.f.c(composer, baseModifier)
            val nodeFactory = UiNodeOps.constructor
            if (composer.w() == null) {
                ApplierChecks.invalidApplier()
            }
            composer.t()
            // composer.o() chooses between x(nodeFactory) and E(); the same check at the key hash
            // step forces that update whenever the x path was taken.
            if (composer.o()) {
                composer.x(nodeFactory)
            } else {
                composer.E()
            }
            NodeUpdater.set(composer, measurePolicy, UiNodeOps.setMeasurePolicy)
            NodeUpdater.set(composer, localMap, UiNodeOps.setLocals)
            val setKeyHash = UiNodeOps.setKeyHash
            if (composer.o() || composer.h() != keyHash) {
                unnamed.KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdater.set(composer, modifier, UiNodeOps.setModifier)
            val progressState = state.progressState
            ProgressStateContainer.render(
                progressState,
                false,
                onEvent,
                null,
                ComposableLambdas.create(111717706, composer, ScreenContentBody(state, onEvent)),
                composer,
                24576,
                10
            )
            // composer.M() comes after the container render, so the nested content is emitted
            // between t() and M().
            composer.M()
        }
    }
}
