/*
 * Wraps a suspend block so that it runs through launchWithProgress, with a shared boolean flag set
 * to true at start and to false at end. An optional error handler is set with withCatching and is
 * read when launch is called.
 */
package de.talvovio.meincongstar.shared.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class ActionWithProgress(
    private val showProgress: MutableStateFlow<Boolean>,
    private val block: suspend () -> Unit
) {
    private var catching: (suspend (Throwable) -> Unit)? = null

    fun withCatching(catching: suspend (Throwable) -> Unit): ActionWithProgress {
        // Returning this lets the call chain into launch; a handler set after launch does not
        // reach that launch.
        this.catching = catching
        return this
    }

    fun launch(
        scope: CoroutineScope,
        immediate: Boolean = false,
    ) = scope.launchWithProgress(
        { showProgress.value = true },
        { showProgress.value = false },
        catching,
        immediate,
        block
    )
}
