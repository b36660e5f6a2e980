/*
 * Keeps fixed composable lambdas as values of singleton objects, so each lambda is created once,
 * when its object initializes.
 */
package de.talvovio.meincongstar.features.dashboard

import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.persistentMapOf

internal object ComposableSingletons {
    /**
     * Shows the bottom sheet already expanded, with an empty persistent map and a callback that
     * does nothing.
     */
    val expandedBottomSheetContent: @Composable () -> Unit = {
        AddDashboardComponentsBottomSheet(
            true,
            persistentMapOf(),
            ModalBottomSheetValue.Expanded,
            {}
        )
    }

    object AddDashboardComponentsBottomSheetKt {
        /**
         * The Modifier it receives is not passed on; only the header is drawn.
         */
        val bottomSheetContent: @Composable (Modifier) -> Unit = {
            AddComponentsHeader()
        }

        val emptyContent: @Composable () -> Unit = {}
    }
}
