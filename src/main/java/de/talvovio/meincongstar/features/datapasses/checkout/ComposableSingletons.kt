/*
 * Holds one stored composable lambda that renders DataPassCheckoutView for callers to reuse.
 */
package de.talvovio.meincongstar.features.datapasses.checkout

import androidx.compose.runtime.Composable

internal object ComposableSingletons {

    val screenLambda: @Composable () -> Unit = {
        DataPassCheckoutView()
    }
}
