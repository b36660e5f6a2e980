/*
 * Defines two composable lambdas whose bodies draw nothing. When the composer is skipping and the
 * change flags masked with 0xb equal 2, they jump to the group end; otherwise they return without
 * emitting any UI.
 */
package de.talvovio.meincongstar.features.consumption.balance

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object SmsTelephonyViewSingletons {
    @JvmField
    val `lambda-1` = composableLambdaInstance(-191126178, false) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }

    @JvmField
    val `lambda-2` = composableLambdaInstance(1941050430, false) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
