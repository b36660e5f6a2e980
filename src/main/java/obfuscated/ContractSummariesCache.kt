package obfuscated

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import javax.inject.Singleton

/**
 * The in-memory copy of the customer's contract summaries, with the time they were loaded.
 */
@Singleton
class ContractSummariesCache @javax.inject.Inject constructor() {

    val state: MutableStateFlow<TimedValue<List<ContractSummary>>?> = MutableStateFlow(null)

    val flow: StateFlow<TimedValue<List<ContractSummary>>?> = state
}
