/*
 * Holds a single composable lambda, kept as a static field, that draws a Toolbar titled with the
 * data consumption details string resource, skipping the call when the composer allows it.
 */
package de.talvovio.meincongstar.features.consumption.data

import androidx.compose.runtime.b
import androidx.compose.runtime.internal.ComposableLambdaImpl
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.fairtheme.toolbar.Toolbar
import obfuscated.StringResources

object `ComposableSingletons$DataConsumptionDetailViewKt` {
    /**
     * Only the title is passed; the other Toolbar arguments are null or 0L, followed by the
     * composer and the two trailing integers as given.
     */
    @JvmField
    val toolbarContent = ComposableLambdaImpl(1199997661, { composer: b, changed: Int ->
        if ((changed and 0xB) == 2 && composer.s()) composer.w()
        else Toolbar(
            StringResources.stringResource(R.string.data_consumption_details, composer),
            null, null, null, null, null, null, 0L, null, composer, 0, 510
        )
    }, false)
}
