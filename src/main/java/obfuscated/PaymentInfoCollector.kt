package obfuscated

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.cancellation.CancellationException

internal class PaymentInfoCollector<T>(val viewModel: ESimDashboardViewModel) : FlowCollector<SettingsState> { 

    override suspend fun emit(value: SettingsState) {
        invoke(value)
    }

    /**
     * Fetches status for each emitted state's id. Any exception other than cancellation clears
     * selectedEvent instead of propagating, and handleStatus is then skipped.
     */
    suspend operator fun invoke(state: SettingsState) {
        try {
            val esimStatus = viewModel.eSimRepository.fetchEsimStatus(state.id, null)
            viewModel.selectedEvent.value = esimStatus
            viewModel.handleStatus(esimStatus)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            viewModel.selectedEvent.value = null
        }
    }
}
