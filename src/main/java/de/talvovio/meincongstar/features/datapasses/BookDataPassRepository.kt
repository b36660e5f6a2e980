/*
 * Books a data pass and loads the bookable ones for the customer and contract IDs read from
 * SystemDataStore. Both API calls run on the IO dispatcher. A booking with a non-success status is
 * rethrown as a retrofit HttpException; otherwise the booked dialog is shown. Loading turns each
 * returned DTO into a domain DataPass.
 */
package de.talvovio.meincongstar.features.datapasses

import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.network.mars.bookdatapasses.BookDataPassRequest
import kotlinx.coroutines.withContext
import obfuscated.AppDispatchers
import de.talvovio.meincongstar.shared.domain.BulletItem
import de.talvovio.meincongstar.shared.domain.DataPass
import obfuscated.DataPassApi
import obfuscated.DataPassMapper
import obfuscated.DialogEvent
import obfuscated.DialogProvider
import de.talvovio.meincongstar.shared.domain.Duration
import javax.inject.Inject
import okhttp3.ResponseBody.Companion.toResponseBody
import de.talvovio.meincongstar.shared.domain.PriceTag

class BookDataPassRepository @Inject constructor(
    private val dataPassesApi: DataPassApi,
    private val systemDataStore: SystemDataStore,
    private val dialogProvider: DialogProvider,
    private val dataPassMapper: DataPassMapper
) {

    /**
     * Callers get one of two outcomes: the dialog after a successful status, or an exception with
     * no dialog.
     */
    suspend fun bookDataPass(correlationId: String, dataPass: DataPass) {
        val customerId = systemDataStore.getCustomerId()
        val contractId = systemDataStore.getSelectedContractId()

        val result = withContext(AppDispatchers.io) {
            dataPassesApi.bookDataPass(
                correlationId,
                customerId,
                contractId,
                BookDataPassRequest(dataPass.id)
            )
        }
        // The call answers every HTTP status; a refused booking is thrown here.
        if (!result.httpResponse.isSuccessful) {
            // A null error body becomes an empty body so that Response.error still gets one. The
            // raw response keeps its status, so a 409 reply, for example, surfaces as
            // HttpException.code() 409.
            throw retrofit2.HttpException(retrofit2.Response.error<Unit>(result.errorBody ?: "".toResponseBody(), result.httpResponse))
        }

        dialogProvider.show(DialogEvent.DataPassBooked)
    }

    suspend fun getBookableDataPasses(): List<DataPass> {
        // This runs before the customer and contract IDs are read, and the message is passed in
        // for the case where they are not set.
        systemDataStore.requireActiveContract("customerId and contractId cannot be set when loading bookable data passes")

        val customerId = systemDataStore.getCustomerId()
        val contractId = systemDataStore.getSelectedContractId()

        val bookableDataPasses = withContext(AppDispatchers.io) {
            dataPassesApi.getBookableDataPasses(customerId, contractId, null)
        }

        // A null API result gives an empty list. Each DTO's price and duration become a PriceTag
        // and a Duration, and null bullets give an empty bullet list.
        return bookableDataPasses?.map { dto ->
            val price = dto.price
            val duration = dto.duration
            DataPass(
                dto.id,
                dto.title,
                dto.volumeBytes,
                PriceTag(price.amount, price.currency),
                Duration(duration.millis, duration.formattedValue),
                dto.type,
                dto.bullets.orEmpty().map { bullet -> BulletItem(bullet.type, bullet.description) }
            )
        } ?: emptyList()
    }
}
