/*
 * Wraps a suspendable call that fetches the data passes for one customer and contract through the
 * repository's data pass API, passing null as the third argument.
 */
package obfuscated

import de.talvovio.meincongstar.core.network.mars.datapass.DataPassDto
import kotlinx.coroutines.CoroutineScope

internal class GetBookableDataPassesContinuation(
    private val outer: BookDataPassRepository,
    private val customerId: String,
    private val contractId: String,
) : suspend (CoroutineScope) -> List<DataPassDto> {

    override suspend fun invoke(scope: CoroutineScope): List<DataPassDto> {
        return outer.dataPassApi.getDataPasses(customerId, contractId, null)
    }
}
