package obfuscated

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import javax.inject.Singleton

/**
 * The in-memory copy of the selected contract's details, with the time it was loaded.
 */
@Singleton
class ContractCache @javax.inject.Inject constructor() {

    val mutableState: MutableStateFlow<TimedValue<ContractDetails>?> = MutableStateFlow(null)

    val state: StateFlow<TimedValue<ContractDetails>?> = mutableState
}
