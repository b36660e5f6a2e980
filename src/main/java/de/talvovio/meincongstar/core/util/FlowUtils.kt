/*
 * Builds read-only state flows from one to eight source state flows, and collects flows from a
 * scope or a lifecycle. Every derive and combine overload hands DerivedStateFlow its sources as a
 * list, plus a lambda that reads their values back by position and casts each to its type. The
 * many other names forward to derive or combine. Each observe and collectIn launches one coroutine
 * and returns its job, which the caller cancels to stop collecting.
 */
package de.talvovio.meincongstar.core.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Helpers to derive state flows from other state flows and to observe flows.
 * Derived flows are [DerivedStateFlow]s: their value is computed from the current source values.
 */
@Suppress("UNCHECKED_CAST")
object FlowUtils {

    /**
     * it[0] is flow's value; the cast is unchecked and holds only because the list has exactly
     * this one source.
     */
    fun <A, R> derive(flow: StateFlow<A>, transform: (A) -> R): StateFlow<R> =
        DerivedStateFlow(listOf(flow)) { transform(it[0] as A) }

    /**
     * Same as the overload above, with the arguments in the other order.
     */
    fun <A, R> derive(transform: (A) -> R, flow: StateFlow<A>): StateFlow<R> = derive(flow, transform)

    /**
     * it[0] is a's value and it[1] is b's, as in listOf; reordering the list would hand transform
     * the wrong values without a compile error.
     */
    fun <A, B, R> combine(a: StateFlow<A>, b: StateFlow<B>, transform: (A, B) -> R): StateFlow<R> =
        DerivedStateFlow(listOf(a, b)) { transform(it[0] as A, it[1] as B) }

    fun <A, B, C, R> combine(
        a: StateFlow<A>, b: StateFlow<B>, c: StateFlow<C>, transform: (A, B, C) -> R
    ): StateFlow<R> = DerivedStateFlow(listOf(a, b, c)) { transform(it[0] as A, it[1] as B, it[2] as C) }

    fun <A, B, C, D, R> combine(
        a: StateFlow<A>, b: StateFlow<B>, c: StateFlow<C>, d: StateFlow<D>, transform: (A, B, C, D) -> R
    ): StateFlow<R> = DerivedStateFlow(listOf(a, b, c, d)) {
        // Indices 0 to 3 follow a, b, c, d as listed.
        transform(it[0] as A, it[1] as B, it[2] as C, it[3] as D)
    }

    fun <A, B, C, D, E, R> combine(
        a: StateFlow<A>, b: StateFlow<B>, c: StateFlow<C>, d: StateFlow<D>, e: StateFlow<E>,
        transform: (A, B, C, D, E) -> R
    ): StateFlow<R> = DerivedStateFlow(listOf(a, b, c, d, e)) {
        transform(it[0] as A, it[1] as B, it[2] as C, it[3] as D, it[4] as E)
    }

    /**
     * The only eight-source form here; this object has combines for two to five flows and none for
     * six or seven.
     */
    fun <A, B, C, D, E, F, G, H, R> combineState(
        a: StateFlow<A>, b: StateFlow<B>, c: StateFlow<C>, d: StateFlow<D>,
        e: StateFlow<E>, f: StateFlow<F>, g: StateFlow<G>, h: StateFlow<H>,
        transform: (A, B, C, D, E, F, G, H) -> R
    ): StateFlow<R> = DerivedStateFlow(listOf(a, b, c, d, e, f, g, h)) {
        // Index n reads the n-th flow of the list, from a at 0 to h at 7.
        transform(it[0] as A, it[1] as B, it[2] as C, it[3] as D, it[4] as E, it[5] as F, it[6] as G, it[7] as H)
    }

    /**
     * mapState, mapFlow and derivedStateFlow below all route to derive, each in both argument
     * orders.
     */
    fun <A, R> mapState(flow: StateFlow<A>, transform: (A) -> R): StateFlow<R> = derive(flow, transform)

    fun <A, R> mapState(transform: (A) -> R, flow: StateFlow<A>): StateFlow<R> = derive(flow, transform)

    fun <A, R> mapFlow(transform: (A) -> R, flow: StateFlow<A>): StateFlow<R> = derive(flow, transform)

    fun <A, R> mapFlow(flow: StateFlow<A>, transform: (A) -> R): StateFlow<R> = derive(flow, transform)

    fun <A, R> derivedStateFlow(transform: (A) -> R, flow: StateFlow<A>): StateFlow<R> = derive(flow, transform)

    fun <A, R> derivedStateFlow(flow: StateFlow<A>, transform: (A) -> R): StateFlow<R> = derive(flow, transform)

    /**
     * combineStates, combineTwoStates and combineFourStates forward to the combine with the same
     * number of flows.
     */
    fun <A, B, R> combineStates(a: StateFlow<A>, b: StateFlow<B>, transform: (A, B) -> R): StateFlow<R> =
        combine(a, b, transform)

    fun <A, B, C, R> combineStates(
        a: StateFlow<A>, b: StateFlow<B>, c: StateFlow<C>, transform: (A, B, C) -> R
    ): StateFlow<R> = combine(a, b, c, transform)

    fun <A, B, C, D, R> combineStates(
        a: StateFlow<A>, b: StateFlow<B>, c: StateFlow<C>, d: StateFlow<D>, transform: (A, B, C, D) -> R
    ): StateFlow<R> = combine(a, b, c, d, transform)

    fun <A, B, R> combineTwoStates(a: StateFlow<A>, b: StateFlow<B>, transform: (A, B) -> R): StateFlow<R> =
        combine(a, b, transform)

    fun <A, B, C, D, R> combineFourStates(
        a: StateFlow<A>, b: StateFlow<B>, c: StateFlow<C>, d: StateFlow<D>, transform: (A, B, C, D) -> R
    ): StateFlow<R> = combine(a, b, c, d, transform)

    /** Collects [flow] for as long as [scope] lives. */
    fun <T> collectIn(flow: Flow<T>, scope: CoroutineScope, action: suspend (T) -> Unit): Job =
        scope.launch { flow.collect { action(it) } }

    /** Collects [flow] while [owner] is at least started. */
    fun <T> observe(flow: Flow<T>, owner: LifecycleOwner, action: suspend (T) -> Unit): Job =
        owner.lifecycleScope.launch {
            // repeatOnLifecycle cancels collect when the owner drops below STARTED and starts a
            // fresh one when it is started again, so action may see the current value again; the
            // outer job ends when the lifecycle is destroyed.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) { flow.collect { action(it) } }
        }

    /** Collects [flow] for as long as [scope] lives. */
    fun <T> observe(flow: Flow<T>, scope: CoroutineScope, action: suspend (T) -> Unit): Job =
        scope.launch { flow.collect { action(it) } }
}
