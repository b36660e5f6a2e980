/*
 * Refreshes every registered child view model concurrently and sets their loading flags before and
 * after. Children show loading only when none has loaded yet or a pull refresh asked for it.
 */
package de.talvovio.meincongstar.features.dashboard

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import obfuscated.Logger

internal suspend fun DashboardViewModel.refresh(
    showPullRefreshIndicator: Boolean,
    invalidateCache: Boolean
) {
    try {
        // show loading only on first load or pull refresh
        setChildrenLoading(
            viewModels.none { it.isLoaded() } || showPullRefreshIndicator
        )

        coroutineScope {
            viewModels
                .map {
                    async {
                        it.refresh(invalidateCache)
                    }
                }
                .awaitAll()
        }
        setChildrenLoading(loading = false)
    } catch (throwable: Throwable) {
        // One failing child cancels its siblings through coroutineScope; the flags are cleared and
        // the error is logged, not rethrown.
        setChildrenLoading(loading = false)
        Logger.error(throwable, "Error refreshing dashboard components")
    }
}
