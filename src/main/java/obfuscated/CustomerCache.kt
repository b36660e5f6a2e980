package obfuscated

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import javax.inject.Singleton

/**
 * The in-memory copy of the logged-in customer, with the time it was loaded.
 */
@Singleton
class CustomerCache @javax.inject.Inject constructor() {

    val stateFlow: MutableStateFlow<TimedValue<Customer>?> = MutableStateFlow(null)

    val flow: StateFlow<TimedValue<Customer>?> = stateFlow
}
