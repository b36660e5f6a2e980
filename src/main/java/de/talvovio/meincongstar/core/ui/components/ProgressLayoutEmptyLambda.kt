/*
 * Emits no content; it only calls skipToGroupEnd when i and 0xb equals 2 (for example, i = 2) and
 * the composer is skipping.
 */
package de.talvovio.meincongstar.core.ui.components

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal object ProgressLayoutEmptyLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        if ((i and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
