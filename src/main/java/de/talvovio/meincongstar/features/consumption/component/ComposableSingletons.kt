package de.talvovio.meincongstar.features.consumption.component

import androidx.compose.runtime.Composable

/**
 * Stable empty composable lambdas, kept as singletons so they are not recreated on every recomposition.
 */
internal object ComposableSingletons {

    /**
     * Fallback content for [SmsTelephonyCardHeader] when no click action content is given.
     */
    internal object SmsTelephonyCardHeaderKt {
        /**
         * The lambda has an empty body, so it always draws nothing.
         */
        val composableLambda: @Composable () -> Unit = {
            // empty content
        }
    }

    /**
     * Empty composable content.
     */
    internal object PrepaidBalanceCardKt {
        /**
         * This is the same empty, skippable body as the header fallback, under its own key so the
         * slot table keeps it apart.
         */
        val composableLambda: @Composable () -> Unit = {
            // empty content
        }
    }

    /**
     * Empty composable content.
     */
    internal object DataConsumptionCardLargeKt {
        /**
         * This is an empty, skippable body with a key distinct from the other singletons.
         */
        val composableLambda: @Composable () -> Unit = {
            // empty content
        }
    }
}
