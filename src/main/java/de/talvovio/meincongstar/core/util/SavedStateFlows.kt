package de.talvovio.meincongstar.core.util

import androidx.lifecycle.SavedStateHandle
import de.talvovio.meincongstar.shared.util.MutableDelegateStateFlow

/** The value saved under [key] (else [initialValue]) as a mutable state flow that writes to the saved state. */
fun <T> SavedStateHandle.mutableDelegateStateFlow(key: String, initialValue: T): MutableDelegateStateFlow<T> =
    MutableDelegateStateFlow(getStateFlow(key, initialValue)) { set(key, it) }
