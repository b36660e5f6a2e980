package obfuscated

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import javax.inject.Singleton

/**
 * The in-memory copy of the selected contract's balance, with the time it was loaded.
 */
@Singleton
class BalanceCache @javax.inject.Inject constructor() {

    val state: MutableStateFlow<TimedValue<BalanceState>?> = MutableStateFlow(null)

    val flow: StateFlow<TimedValue<BalanceState>?> = state

    fun clear() {
        state.value = null
    }
}
