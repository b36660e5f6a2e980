/*
 * Extensions on StateFlow: one derives a transformed StateFlow, the other wraps a StateFlow with
 * validation rules.
 */
@file:JvmName("ValidatedFlowKt")

package de.talvovio.validation

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

fun <T1, R> StateFlow<T1>.mapStateFlow(transform: (T1) -> R): StateFlow<R> {
    // The first argument recomputes transform from the upstream's current value on each call, so
    // reading the value needs no collector. The second argument maps every emission.
    return DerivedStateFlow({
        transform(this.value)
    }, this.map { transform(it) })
}

inline fun <T> StateFlow<T>.toValidatedFlow(vararg rules: Rule<T>): ValidatedFlow<T> {
    return ValidatedFlow(this, *rules)
}
