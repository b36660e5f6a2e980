package de.talvovio.meincongstar.features.consumption.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl

/**
 * Stable empty composable lambdas, kept as singletons so they are not recreated on every recomposition.
 */
internal object ComposableSingletons {

    /**
     * Fallback content for [SmsTelephonyCardHeader] when no click action content is given.
     */
    internal object SmsTelephonyCardHeaderKt {
        /**
         * The lambda only skips its body, so it always draws nothing. If the changed bits show
         * that nothing changed and the composer allows skipping, it calls w() to skip the group.
         */
        val composableLambda = ComposableLambdaImpl(503136225, { composer: Composer, changed: Int ->
            if (changed and 0x0B != 0x02 || !composer.s()) {
                // empty content
            } else {
                composer.w()
            }
        }, false)
    }

    /**
     * Empty composable content.
     */
    internal object PrepaidBalanceCardKt {
        /**
         * This is the same empty, skippable body as the header fallback, under its own key so the
         * slot table keeps it apart.
         */
        val composableLambda = ComposableLambdaImpl(-421405060, { composer: Composer, changed: Int ->
            if (changed and 0x0B != 0x02 || !composer.s()) {
                // empty content
            } else {
                composer.w()
            }
        }, false)
    }

    /**
     * Empty composable content.
     */
    internal object DataConsumptionCardLargeKt {
        /**
         * This is an empty, skippable body with a key distinct from the other singletons.
         */
        val composableLambda = ComposableLambdaImpl(-170799278, { composer: Composer, changed: Int ->
            if (changed and 0x0B != 0x02 || !composer.s()) {
                // empty content
            } else {
                composer.w()
            }
        }, false)
    }
}
