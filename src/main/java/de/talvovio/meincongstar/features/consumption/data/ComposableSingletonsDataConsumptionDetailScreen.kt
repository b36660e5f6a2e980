/*
 * Holds a single composable lambda, kept as a static field, that draws DataConsumptionView unless
 * the composer lets it skip the call.
 */
package de.talvovio.meincongstar.features.consumption.data

import androidx.compose.runtime.b
import androidx.compose.runtime.internal.ComposableLambdaImpl

object `ComposableSingletons$DataConsumptionDetailScreenKt` {
    @JvmField
    val detailViewContent = ComposableLambdaImpl(2018918726, { composer: b, changed: Int ->
        if ((changed and 0xB) == 2 && composer.s()) composer.w() else DataConsumptionView(composer, 0)
    }, false)
}
