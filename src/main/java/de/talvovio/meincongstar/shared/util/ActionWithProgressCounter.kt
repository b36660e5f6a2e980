/*
 * Runs a suspend block through launchWithProgress like the boolean variant, but raises and lowers
 * a shared integer instead. Several actions can share one counter, and each adds one at start and
 * removes one at end.
 */
package de.talvovio.meincongstar.shared.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class ActionWithProgressCounter(
    private val progressCounter: MutableStateFlow<Int>,
    private val block: suspend () -> Unit
) {
    private var catching: (suspend (Throwable) -> Unit)? = null

    fun withCatching(catching: suspend (Throwable) -> Unit): ActionWithProgressCounter {
        this.catching = catching
        return this
    }

    fun launch(
        scope: CoroutineScope,
        immediate: Boolean = false,
    ) = scope.launchWithProgress(
        { progressCounter.value = progressCounter.value + 1 },
        { progressCounter.value = (progressCounter.value - 1).coerceAtLeast(0) },
        catching,
        immediate,
        block
    )
}
