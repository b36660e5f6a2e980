package obfuscated

import androidx.lifecycle.SavedStateHandle
import de.talvovio.meincongstar.shared.util.getMutableStateFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Factories for mutable state flows: plain ones, and ones kept in a [SavedStateHandle] so their values
 * survive process recreation.
 */
object StateFlows {

    fun <T> create(initialValue: T): MutableStateFlow<T> = MutableStateFlow(initialValue)

    fun <T> stateFlow(initialValue: T): MutableStateFlow<T> = MutableStateFlow(initialValue)

    fun <T> stateFlowOf(initialValue: T): MutableStateFlow<T> = MutableStateFlow(initialValue)

    fun <T> mutableStateFlow(initialValue: T): MutableStateFlow<T> = MutableStateFlow(initialValue)

    /** A flow stored under [key] in [savedStateHandle], starting at [initialValue] when nothing is stored. */
    fun <T> savedStateFlow(savedStateHandle: SavedStateHandle, key: String, initialValue: T): MutableStateFlow<T> =
        savedStateHandle.getMutableStateFlow(key, initialValue)
}
