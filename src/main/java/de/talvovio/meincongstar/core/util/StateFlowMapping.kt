/*
 * Adds top-level and extension forms of FlowUtils' derive and combine helpers, plus lifecycle
 * collection and progress-action wrappers. Most forward to FlowUtils. The six-, seven- and
 * eight-source combiners, the derivedStateFlow forms and the StateFlow.combine extensions build
 * DerivedStateFlow directly and index its value list in source order. Several top-level functions
 * carry @JvmName because an extension of the same name compiles to the same JVM parameter list.
 */
package de.talvovio.meincongstar.core.util

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

// Mapping and combining of state flows into derived state flows (see FlowUtils).

fun <T, R> StateFlow<T>.mapState(transform: (T) -> R): StateFlow<R> = FlowUtils.derive(this, transform)

/**
 * Only the JVM name changes; Kotlin callers still write mapState.
 */
@JvmName("mapStateOf1")
fun <T, R> mapState(transform: (T) -> R, flow: StateFlow<T>): StateFlow<R> = FlowUtils.derive(flow, transform)

/**
 * Without mapStateOf2 this would clash on the JVM with StateFlow.mapState above, which also
 * compiles to mapState(StateFlow, Function1).
 */
@JvmName("mapStateOf2")
fun <T, R> mapState(flow: StateFlow<T>, transform: (T) -> R): StateFlow<R> = FlowUtils.derive(flow, transform)

/**
 * Renamed because the extension StateFlow.combineStates(b, transform) below compiles to the same
 * (StateFlow, StateFlow, Function2) signature.
 */
@JvmName("combineStatesOf3")
fun <A, B, R> combineStates(a: StateFlow<A>, b: StateFlow<B>, transform: (A, B) -> R): StateFlow<R> =
    FlowUtils.combine(a, b, transform)

/**
 * Same reason, against the extension that takes three flows.
 */
@JvmName("combineStatesOf4")
fun <A, B, C, R> combineStates(
    a: StateFlow<A>, b: StateFlow<B>, c: StateFlow<C>, transform: (A, B, C) -> R
): StateFlow<R> = FlowUtils.combine(a, b, c, transform)

/**
 * Same reason, against the extension that takes four flows.
 */
@JvmName("combineStatesOf5")
fun <A, B, C, D, R> combineStates(
    a: StateFlow<A>, b: StateFlow<B>, c: StateFlow<C>, d: StateFlow<D>, transform: (A, B, C, D) -> R
): StateFlow<R> = FlowUtils.combine(a, b, c, d, transform)

@JvmName("combineStatesOf6")
fun <A, B, C, D, E, R> combineStates(
    a: StateFlow<A>, b: StateFlow<B>, c: StateFlow<C>, d: StateFlow<D>, e: StateFlow<E>,
    transform: (A, B, C, D, E) -> R
): StateFlow<R> = FlowUtils.combine(a, b, c, d, e, transform)

/**
 * No FlowUtils combine takes six flows, so this builds DerivedStateFlow itself; indices 0 to 5
 * follow a to f.
 */
@JvmName("combineStatesOf7")
@Suppress("UNCHECKED_CAST")
fun <A, B, C, D, E, F, R> combineStates(
    a: StateFlow<A>, b: StateFlow<B>, c: StateFlow<C>, d: StateFlow<D>, e: StateFlow<E>, f: StateFlow<F>,
    transform: (A, B, C, D, E, F) -> R
): StateFlow<R> = DerivedStateFlow(listOf(a, b, c, d, e, f)) {
    transform(it[0] as A, it[1] as B, it[2] as C, it[3] as D, it[4] as E, it[5] as F)
}

/**
 * Seven sources, indices 0 to 6 in list order.
 */
@Suppress("UNCHECKED_CAST")
@JvmName("combineStatesOf8")
fun <A, B, C, D, E, F, G, R> combineStates(
    a: StateFlow<A>, b: StateFlow<B>, c: StateFlow<C>, d: StateFlow<D>, e: StateFlow<E>, f: StateFlow<F>,
    g: StateFlow<G>, transform: (A, B, C, D, E, F, G) -> R
): StateFlow<R> = DerivedStateFlow(listOf(a, b, c, d, e, f, g)) {
    transform(it[0] as A, it[1] as B, it[2] as C, it[3] as D, it[4] as E, it[5] as F, it[6] as G)
}

/**
 * Returns the concrete DerivedStateFlow type, where mapState gives only StateFlow.
 */
@Suppress("UNCHECKED_CAST")
fun <T, R> StateFlow<T>.derivedStateFlow(transform: (T) -> R): DerivedStateFlow<R> =
    DerivedStateFlow(listOf(this)) { transform(it[0] as T) }

/**
 * Moves flow to the receiver and calls the extension above.
 */
fun <T, R> derivedStateFlow(transform: (T) -> R, flow: StateFlow<T>): DerivedStateFlow<R> =
    flow.derivedStateFlow(transform)

/**
 * Two sources, again typed as DerivedStateFlow.
 */
@Suppress("UNCHECKED_CAST")
fun <A, B, R> derivedStateFlow(a: StateFlow<A>, b: StateFlow<B>, transform: (A, B) -> R): DerivedStateFlow<R> =
    DerivedStateFlow(listOf(a, b)) { transform(it[0] as A, it[1] as B) }

/**
 * transform is a plain function, not suspending, and the result is a StateFlow.
 */
@Suppress("UNCHECKED_CAST")
fun <A, B, R> StateFlow<A>.combine(other: StateFlow<B>, transform: (A, B) -> R): StateFlow<R> =
    DerivedStateFlow(listOf(this, other)) { transform(it[0] as A, it[1] as B) }

/**
 * Takes four flows with this as the first; there is no three-flow combine extension.
 */
@Suppress("UNCHECKED_CAST")
fun <A, B, C, D, R> StateFlow<A>.combine(
    b: StateFlow<B>, c: StateFlow<C>, d: StateFlow<D>, transform: (A, B, C, D) -> R
): StateFlow<R> = DerivedStateFlow(listOf(this, b, c, d)) { transform(it[0] as A, it[1] as B, it[2] as C, it[3] as D) }

/**
 * derivedState in both argument orders forwards to FlowUtils.derive.
 */
fun <T, R> derivedState(transform: (T) -> R, flow: StateFlow<T>): StateFlow<R> = FlowUtils.derive(flow, transform)

fun <T, R> derivedState(flow: StateFlow<T>, transform: (T) -> R): StateFlow<R> = FlowUtils.derive(flow, transform)

/**
 * combineState for two to four flows forwards to FlowUtils.combine.
 */
fun <A, B, R> combineState(a: StateFlow<A>, b: StateFlow<B>, transform: (A, B) -> R): StateFlow<R> =
    FlowUtils.combine(a, b, transform)

fun <A, B, C, R> combineState(
    a: StateFlow<A>, b: StateFlow<B>, c: StateFlow<C>, transform: (A, B, C) -> R
): StateFlow<R> = FlowUtils.combine(a, b, c, transform)

fun <A, B, C, D, R> combineState(
    a: StateFlow<A>, b: StateFlow<B>, c: StateFlow<C>, d: StateFlow<D>, transform: (A, B, C, D) -> R
): StateFlow<R> = FlowUtils.combine(a, b, c, d, transform)

/** An action that raises [progress] while it runs; the caller launches it. */
@JvmName("withProgressOf7")
fun withProgress(progress: MutableStateFlow<Boolean>, action: suspend () -> Unit): ActionWithProgress =
    ActionWithProgress(progress, action)

/**
 * Builds the same ActionWithProgress as withLoading at the end of this file.
 */
fun MutableStateFlow<Boolean>.withProgress(action: suspend () -> Unit): ActionWithProgress =
    ActionWithProgress(this, action)

/** Collects this flow while [owner] is at least started. */
fun <T> Flow<T>.observe(owner: LifecycleOwner, action: suspend (T) -> Unit): Job = FlowUtils.observe(this, owner, action)

/**
 * observeOf9 avoids clashing with Flow.observe above, which compiles to observe(Flow,
 * LifecycleOwner, Function2).
 */
@JvmName("observeOf9")
fun <T> observe(flow: Flow<T>, owner: LifecycleOwner, action: suspend (T) -> Unit): Job = FlowUtils.observe(flow, owner, action)

/**
 * Collects only while owner is at least started, as observe does.
 */
fun <T> Flow<T>.collectWithLifecycle(owner: LifecycleOwner, action: suspend (T) -> Unit): Job =
    FlowUtils.observe(this, owner, action)

/**
 * Same JVM clash as observe, against the collectWithLifecycle extension.
 */
@JvmName("collectWithLifecycleOf8")
fun <T> collectWithLifecycle(flow: Flow<T>, owner: LifecycleOwner, action: suspend (T) -> Unit): Job =
    FlowUtils.observe(flow, owner, action)

/**
 * In these extensions the receiver becomes the first source.
 */
fun <A, B, R> StateFlow<A>.combineStates(b: StateFlow<B>, transform: (A, B) -> R): StateFlow<R> =
    FlowUtils.combine(this, b, transform)

fun <A, B, C, R> StateFlow<A>.combineStates(b: StateFlow<B>, c: StateFlow<C>, transform: (A, B, C) -> R): StateFlow<R> =
    FlowUtils.combine(this, b, c, transform)

fun <A, B, C, D, R> StateFlow<A>.combineStates(
    b: StateFlow<B>, c: StateFlow<C>, d: StateFlow<D>, transform: (A, B, C, D) -> R
): StateFlow<R> = FlowUtils.combine(this, b, c, d, transform)

/**
 * mapFlow and zipFlows are further names for derive and the two-source combine.
 */
fun <T, R> StateFlow<T>.mapFlow(transform: (T) -> R): StateFlow<R> = FlowUtils.derive(this, transform)

fun <A, B, R> StateFlow<A>.zipFlows(other: StateFlow<B>, transform: (A, B) -> R): StateFlow<R> =
    FlowUtils.combine(this, other, transform)

/**
 * Takes the same eight flows as FlowUtils.combineState but returns DerivedStateFlow.
 */
@Suppress("UNCHECKED_CAST")
fun <A, B, C, D, E, F, G, H, R> combineFlows(
    a: StateFlow<A>, b: StateFlow<B>, c: StateFlow<C>, d: StateFlow<D>,
    e: StateFlow<E>, f: StateFlow<F>, g: StateFlow<G>, h: StateFlow<H>,
    transform: (A, B, C, D, E, F, G, H) -> R,
): DerivedStateFlow<R> = DerivedStateFlow(listOf(a, b, c, d, e, f, g, h)) {
    // Index n reads the n-th listed flow, from a at 0 to h at 7.
    transform(it[0] as A, it[1] as B, it[2] as C, it[3] as D, it[4] as E, it[5] as F, it[6] as G, it[7] as H)
}

/** The action with this flag raised while it runs (see [ActionWithProgress]). */
fun MutableStateFlow<Boolean>.withLoading(action: suspend () -> Unit): ActionWithProgress = ActionWithProgress(this, action)
