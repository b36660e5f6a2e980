package de.talvovio.meincongstar.core.util

import androidx.lifecycle.SavedStateHandle
import de.talvovio.meincongstar.shared.util.getMutableStateFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Creates state flows kept in a [SavedStateHandle], so their values survive process recreation.
 */
object StateFlowFactory {

    /** A flow stored under [key] in [savedStateHandle], starting at [initialValue] when nothing is stored. */
    fun <T> create(savedStateHandle: SavedStateHandle, key: String, initialValue: T): MutableStateFlow<T> =
        savedStateHandle.getMutableStateFlow(key, initialValue)

    fun <T> fromSavedState(savedStateHandle: SavedStateHandle, key: String, initialValue: T): MutableStateFlow<T> =
        create(savedStateHandle, key, initialValue)
}
