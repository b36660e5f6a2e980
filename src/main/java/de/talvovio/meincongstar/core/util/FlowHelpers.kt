package de.talvovio.meincongstar.core.util

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Builds actions that raise a loading flag while they run (see [ActionWithProgress]); the caller
 * sets onError and launches them.
 */
object FlowHelpers {

    fun withLoading(loading: MutableStateFlow<Boolean>, action: suspend () -> Unit): ActionWithProgress =
        ActionWithProgress(loading, action)

    fun launchWithLoading(loading: MutableStateFlow<Boolean>, action: suspend () -> Unit): ActionWithProgress =
        withLoading(loading, action)

    fun withLoadingState(loading: MutableStateFlow<Boolean>, action: suspend () -> Unit): ActionWithProgress =
        withLoading(loading, action)
}
