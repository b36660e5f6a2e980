package de.talvovio.meincongstar.core.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Collects this flow in scope with collector; the returned job ends the collection when cancelled.
 */
fun <T> Flow<T>.collectIn(scope: CoroutineScope, collector: FlowCollector<T>): Job =
    scope.launch { collect(collector) }

/**
 * Emits value from a coroutine in scope, so callers that cannot suspend can emit too.
 */
fun <T> MutableSharedFlow<T>.emitIn(scope: CoroutineScope, value: T): Job =
    scope.launch { emit(value) }
