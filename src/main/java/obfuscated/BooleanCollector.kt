/*
 * Flow collector that ignores each emitted Boolean and runs handleSwitchStyle with its fixed
 * action.
 */
package obfuscated

import kotlinx.coroutines.flow.FlowCollector

internal class BooleanCollector<T>(
    val action: SwitchStyle
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {

        val registry = SwitchStyleRegistry.Entry.Companion
        handleSwitchStyle(action)
    }

}
