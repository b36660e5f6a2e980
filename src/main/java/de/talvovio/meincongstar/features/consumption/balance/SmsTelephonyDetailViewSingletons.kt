/*
 * Keeps one composable lambda that draws a Toolbar titled with the data_consumption_details
 * string, resolved through the current composer.
 */
package de.talvovio.meincongstar.features.consumption.balance

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.fairtheme.toolbar.Toolbar
import obfuscated.StringResources

object SmsTelephonyDetailViewSingletons {
    @JvmField
    val `lambda-1` = composableLambdaInstance(1601792626, false) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            // Taken when the change flags show nothing to redraw and the composer can skip.
            composer.skipToGroupEnd()
        } else {
            Toolbar(
                title = StringResources.stringResource(R.string.data_consumption_details, composer),
                composer = composer,
                encodedParameters = 0,
                encodedParameters1 = 510,
            )
        }
    }
}
