/*
 * Holds a nullable value in a state flow that starts at null and is published read-only;
 * clearValue and the base run both reset it to null.
 */
package obfuscated

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@DataClassAnnotation
abstract class NullableStateHolder<T : Any> {

    val state: MutableStateFlow<T?> = MutableStateFlow(null)

    val stateFlow: StateFlow<T?> = state.asStateFlow()

    open fun run() {
        clearValue()
    }

    fun clearValue() {
        state.value = null
    }
}
