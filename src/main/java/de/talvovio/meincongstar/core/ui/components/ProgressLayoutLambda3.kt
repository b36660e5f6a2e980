/*
 * Another empty composable body: it emits nothing and calls skipToGroupEnd only for i and 0xb
 * equal to 2 while skipping.
 */
package de.talvovio.meincongstar.core.ui.components

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal class ProgressLayoutLambda3 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        if ((i and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }

    companion object {
        @JvmField
        val marker: Int = 0

        /**
         * Runs a single time, at first class load, and constructs one instance of the class.
         */
        init {
            ProgressLayoutLambda3()
        }
    }
}
