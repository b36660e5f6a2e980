package de.talvovio.meincongstar.core.util

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A state flow whose value is [transform] of this flow's value. */
fun <A, R> StateFlow<A>.deriveState(transform: (A) -> R): StateFlow<R> = FlowUtils.derive(this, transform)

/** A state flow whose value is [transform] of this flow's and [other]'s values. */
fun <A, B, R> StateFlow<A>.combineDerived(other: StateFlow<B>, transform: (A, B) -> R): StateFlow<R> =
    FlowUtils.combine(this, other, transform)

/** A state flow whose value is [transform] of the twelve flows' values. */
@Suppress("UNCHECKED_CAST")
fun <A, B, C, D, E, F, G, H, I, J, K, L, R> combineAll(
    a: StateFlow<A>, b: StateFlow<B>, c: StateFlow<C>, d: StateFlow<D>, e: StateFlow<E>, f: StateFlow<F>,
    g: StateFlow<G>, h: StateFlow<H>, i: StateFlow<I>, j: StateFlow<J>, k: StateFlow<K>, l: StateFlow<L>,
    transform: (A, B, C, D, E, F, G, H, I, J, K, L) -> R,
): StateFlow<R> = DerivedStateFlow(listOf(a, b, c, d, e, f, g, h, i, j, k, l)) {
    transform(
        it[0] as A, it[1] as B, it[2] as C, it[3] as D, it[4] as E, it[5] as F,
        it[6] as G, it[7] as H, it[8] as I, it[9] as J, it[10] as K, it[11] as L,
    )
}

/** Sets the value on the main thread: at once when called there, else posted to it. */
fun <T> MutableStateFlow<T>.setValueOnMainThread(value: T) {
    if (Looper.myLooper() == Looper.getMainLooper()) this.value = value
    else Handler(Looper.getMainLooper()).post { this.value = value }
}
