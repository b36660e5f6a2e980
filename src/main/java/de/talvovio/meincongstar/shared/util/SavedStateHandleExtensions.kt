/*
 * Builds a MutableStateFlow over a SavedStateHandle key: reads come from the handle's StateFlow,
 * and writes are passed to a lambda that calls set on the key.
 */
package de.talvovio.meincongstar.shared.util

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.MutableStateFlow

fun <T> SavedStateHandle.getMutableStateFlow(key: String, initialValue: T): MutableStateFlow<T> {
    val delegate = getStateFlow(key, initialValue)
    return MutableDelegateStateFlow(delegate) { value -> set(key, value) }
}
