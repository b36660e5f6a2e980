/*
 * Builds a coroutine body that reloads the contract list for the widget and then fetches data
 * consumption for one contract. Whenever either step ends in an HTTP error, the current clock time
 * is stored under that contract id. Other exceptions from the contract load are logged and not
 * rethrown, so the consumption fetch still runs.
 */
package obfuscated

import de.talvovio.meincongstar.core.models.consumption.data.DataConsumption
import de.talvovio.meincongstar.features.widget.LastHttpErrorTimestamps
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun DataConsumptionWidgetUpdater.fetchContractsAndDataConsumption(
    contractId: String
): suspend CoroutineScope.() -> Unit = {
    try {
        contractSummaryListObserver.loadWidgetData(86400, true)
    } catch (e: HttpException) {
        AppLogger.i(e, "Loading /contracts for widget failed with an HTTP exception")
        val millis = clock.millis()
        val timestampState = dataConsumptionWidgetDataStore.httpErrorTimestamps
        // When no timestamps are stored yet, this starts from an empty list before setting this
        // contract's time.
        val lastHttpErrorTimestamps = (timestampState.value ?: LastHttpErrorTimestamps(emptyList()))
            .setTimestamp(contractId, millis)
        timestampState.value = lastHttpErrorTimestamps

        // The forced update screen is shown only if an update is pending, and it runs in a
        // separate coroutine on CoroutineScopeHolder.
        if (forcedUpdateModel.forcedUpdate.value != null) {
            CoroutineScopeHolder.launch {
                showForcedUpdate()
            }
        }
    } catch (e: Exception) {
        AppLogger.i(e, "Loading /contracts for widget failed with exception")
    }

    val updatedDataConsumption: DataConsumption? =
        dataConsumptionRepository.fetchConsumptionForContract(contractId)

    if (updatedDataConsumption?.updateState == UpdateState.HTTP_ERROR) {
        // Same recording as above, but triggered by the update state of the consumption result.
        val millis = clock.millis()
        val timestampState = dataConsumptionWidgetDataStore.httpErrorTimestamps
        val lastHttpErrorTimestamps = (timestampState.value ?: LastHttpErrorTimestamps(emptyList()))
            .setTimestamp(contractId, millis)
        timestampState.value = lastHttpErrorTimestamps
    }
}
