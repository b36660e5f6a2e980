/*
 * Holds one shared composable lambda that renders ChangeContactDataView, kept as a single reusable
 * instance.
 */
package de.talvovio.meincongstar.features.contactdata

import androidx.compose.runtime.Composable

internal object ComposableSingletons {
    object ChangeContactDataScreenKt {
        @JvmField
        val screenContent: @Composable () -> Unit = { ChangeContactDataView() }
    }
}
