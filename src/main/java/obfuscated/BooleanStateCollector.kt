/*
 * Collects a Boolean flow into result: on true it stores the callback's verdict on the provider's
 * current value and the observed value, and on false it stores false without calling the callback.
 */
package obfuscated

import kotlinx.coroutines.flow.FlowCollector

internal class BooleanStateCollector<T>(
    private val result: WritableState<Boolean>,
    private val source: StateSource,
    private val callback: CallbackState<(Any?, Any?) -> Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val enabled = if (value) {
            callback.value(source.provider.current(), (source.observed as ObservedState).value)
        } else {
            false
        }
        result.value = enabled
    }
}
