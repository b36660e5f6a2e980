/*
 * Holds composable lambdas created once and shared by the options view. One draws the toolbar with
 * the options title, and the other emits no content. Each checks the changed bits and the
 * composer's skipping flag to decide whether to run or skip to the group end.
 */
package de.talvovio.meincongstar.features.options

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.fairtheme.toolbar.ToolbarWithTitleRes

object ComposableSingletons {

    object OptionsViewKt {

        // Skips recomposition when the inputs are unchanged
        val titleLambda = composableLambdaInstance(1967063406, false) { composer: Composer, changed: Int ->
            if ((changed and 0xB) != 2 || !composer.skipping) {
                ToolbarWithTitleRes(R.string.options_title_action_bar, composer, 6)
            } else {
                composer.skipToGroupEnd()
            }
        }

        /**
         * Draws nothing in either branch; its only effect is skipping the group when the composer
         * allows it.
         */
        val placeholderLambda = composableLambdaInstance(687385515, false) { composer: Composer, changed: Int ->
            if ((changed and 0xB) != 2 || !composer.skipping) {
            } else {
                composer.skipToGroupEnd()
            }
        }
    }
}
