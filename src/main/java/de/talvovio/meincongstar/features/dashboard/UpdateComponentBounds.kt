/*
 * Reads the current bounds from the provider and offers them to the shared flow via tryEmit, which
 * never suspends; its false result is ignored.
 */
package de.talvovio.meincongstar.features.dashboard

import androidx.compose.ui.geometry.Rect
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.flow.MutableSharedFlow

internal fun updateComponentBounds(
    componentBoundsFlow: MutableSharedFlow<Map<String, Rect>>, componentBoundsProvider: () -> ImmutableMap<String, Rect>
) {
    componentBoundsFlow.tryEmit(componentBoundsProvider.invoke())
}
