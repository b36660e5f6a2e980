/*
 * Keeps one shared refresh of contract summaries at a time, using a boolean state flow as a busy
 * flag around the repository call. Results are not returned by the refresh; callers read them from
 * contractSummaries, which comes straight from the repository. Failures are logged, and they reach
 * the caller only when force is set.
 */
package de.talvovio.meincongstar.features.widget

import android.content.Context
import de.talvovio.meincongstar.core.models.consumption.data.DataConsumptionRepository
import de.talvovio.meincongstar.core.models.contracts.ContractSummariesRepository
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.oauth.AuthModel
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import obfuscated.Logger

@Singleton
internal class ContractSummaryListObserver @Inject constructor(
    val context: Context,
    val authModel: AuthModel,
    val dataConsumptionRepository: DataConsumptionRepository,
    val selectedContractRepository: SelectedContractRepository,
    private val contractSummariesRepository: ContractSummariesRepository,
    val widgetTypes: Set<@JvmSuppressWildcards BaseWidget>
) {

    /**
     * True only while updateContractSummaries is running; the finally block resets it, so a failed
     * call does not block later refreshes.
     */
    private val loadingState = MutableStateFlow(false)
    /**
     * Refreshes show up here rather than as a return value of updateContractSummaries.
     */
    val contractSummaries = contractSummariesRepository.contractSummaries

    /**
     * A call made while another refresh is running returns at once, without waiting for that
     * refresh or seeing its result.
     */
    suspend fun updateContractSummaries(ttlSeconds: Int, force: Boolean) {
        if (loadingState.value) {
            return
        }

        // Go into loading state
        loadingState.value = true

        try {
            contractSummariesRepository.getContractSummaries(ttlSeconds)
        } catch (e: Exception) {
            Logger.i(e, "Calling /contracts for data consumption widget(s) failed")
            // With force false the error is only logged. With force true it is rethrown after the
            // finally block has cleared the busy flag.
            if (force) throw e
        } finally {
            // Go back from loading state
            loadingState.value = false
        }
    }
}
