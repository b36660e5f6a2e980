package de.talvovio.meincongstar.shared.util

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * Suspends until the state holds a value and returns it.
 */
suspend fun <T : Any> StateFlow<T?>.awaitValue(): T = filterNotNull().first()
