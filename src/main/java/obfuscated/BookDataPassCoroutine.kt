/*
 * A suspend function object that books one data pass through the repository's api. The request
 * carries only the pass id, and the api's result is returned unchanged.
 */
package obfuscated

import de.talvovio.meincongstar.core.network.mars.bookdatapasses.BookDataPassRequest
import kotlinx.coroutines.CoroutineScope

internal class BookDataPassCoroutine(
    private val repository: BookDataPassRepository,
    private val conversationId: String,
    private val customerId: String,
    private val contractId: String,
    private val dataPass: DataPass
) : suspend (CoroutineScope) -> ApiResult<Unit> {

    /**
     * The scope argument is never used.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResult<Unit> {
        return repository
            .api.bookDataPass(
                conversationId,
                customerId,
                contractId,
                BookDataPassRequest(dataPass.id)
            )
    }
}
