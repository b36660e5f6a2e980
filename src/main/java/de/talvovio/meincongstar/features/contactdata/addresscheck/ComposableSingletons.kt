/*
 * Holds one shared composable lambda that renders SelectAddressView, kept as a single reusable
 * instance.
 */
package de.talvovio.meincongstar.features.contactdata.addresscheck

import androidx.compose.runtime.Composable

internal object ComposableSingletons {
    object SelectAddressScreenKt {
        @JvmField
        val screenContent: @Composable () -> Unit = { SelectAddressView() }
    }
}
