/*
 * Has the same empty body as ProgressLayoutEmptyLambda: it draws nothing and skips only when i and
 * 0xb is 2 during skipping.
 */
package de.talvovio.meincongstar.core.ui.components

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal class ProgressLayoutLambda2 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        if ((i and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }

    companion object {
        @JvmField
        val marker: Int = 0

        /**
         * Runs once, when the class is first loaded, and builds a single instance.
         */
        init {
            ProgressLayoutLambda2()
        }
    }
}
