/*
 * Keeps one shared composable lambda for a lazy list item, so every use of it gets the same
 * instance; it draws the postbox list header with a divider in the theme's outline colour.
 */
package de.talvovio.meincongstar.features.postbox.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import de.talvovio.meincongstar.core.ui.components.Divider
import de.talvovio.meincongstar.core.ui.theme.ElevationDefaults

object ComposableSingletons {
    object PostBoxListViewKt {
        // List item: header followed by a divider
        val dividerItemLambda: @Composable LazyItemScope.() -> Unit = {
            PostBoxListHeaderView()
            Divider(
                color = ElevationDefaults.colors().outline()
            )
        }
    }
}
