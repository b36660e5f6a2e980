/*
 * Holds two reusable composable lambdas. Each reads the current BaseScreen from LocalScreen, gets
 * a view model through it and renders the matching detail view: one for telephony consumption, one
 * for SMS consumption.
 */
@file:OptIn(InternalComposeApi::class)

package de.talvovio.meincongstar.features.consumption.balance

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.composableLambdaInstance
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.ui.LocalScreen

object SmsTelephonyDetailScreenSingletons {
    @JvmField
    val `lambda-1` = composableLambdaInstance(1120811879, false) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            // Skips the body when the change flags masked with 0xb equal 2 and the composer
            // reports that it may skip.
            composer.skipToGroupEnd()
        } else {
            // The cast fails at runtime if the value provided for LocalScreen is not a BaseScreen.
            val screen = (composer.consume(LocalScreen) as BaseScreen)
            TelephonyConsumptionDetailView(
                viewModel = screen.viewModelLazy(TelephonyConsumptionDetailViewModel::class, null) { null }.value,
                composer = composer,
                encodedParameters = 8,
            )
        }
    }

    @JvmField
    val `lambda-2` = composableLambdaInstance(-1736387770, false) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val screen = (composer.consume(LocalScreen) as BaseScreen)
            // Same as the first lambda, but it resolves SmsConsumptionDetailViewModel and renders
            // SmsConsumptionDetailView.
            SmsConsumptionDetailView(
                viewModel = screen.viewModelLazy(SmsConsumptionDetailViewModel::class, null) { null }.value,
                composer = composer,
                encodedParameters = 8,
            )
        }
    }
}
