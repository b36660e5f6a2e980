/*
 * Sends a connection data setting for one customer contract through the repository's API, made of
 * the active flag and the format's json value. It then clears the selected contract state and
 * reloads the connection data. A failure in the API call propagates unchanged, while failures in
 * the clear and reload steps are rethrown wrapped in ConnectionDataException.
 */
package obfuscated

import de.talvovio.meincongstar.features.connectiondata.data.ConnectionDataConfigDto
import de.talvovio.meincongstar.features.connectiondata.data.ConnectionDataConfigRequest
import kotlinx.coroutines.CoroutineScope

private class SetConnectionDataConfigCoroutine(
    private val repository: ConnectionDataRepository,
    private val customerId: String,
    private val contractId: String,
    private val active: Boolean,
    private val format: ConnectionDataFormat,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        repository.connectionDataApi.setConnectionDataConfig(
            customerId = customerId,
            contractId = contractId,
            request = ConnectionDataConfigRequest(
                setting = ConnectionDataConfigDto(
                    active = active,
                    format = format.json,
                ),
            ),
        )

        // The wipe and the removal run before the refresh, so the reload starts from cleared
        // contract state; if one of them throws, the later steps are skipped.
        try {
            repository.selectedContractRepository.wipeDataModel()
            repository.selectedContractRepository.removeContract(0)
            repository.refreshConnectionData(customerId, contractId)
        } catch (ex: Exception) {
            throw ConnectionDataRepository.ConnectionDataException(ex)
        }
    }
}
