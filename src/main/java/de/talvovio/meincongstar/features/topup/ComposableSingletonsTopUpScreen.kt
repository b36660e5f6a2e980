/*
 * Provides the Compose content for the top-up screen by rendering TopUpView.
 */
package de.talvovio.meincongstar.features.topup

import androidx.compose.runtime.Composable

val topUpComposable: @Composable () -> Unit = {
    TopUpView()
}
