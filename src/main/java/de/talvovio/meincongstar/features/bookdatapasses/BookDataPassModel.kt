/*
 * Fetches bookable data passes and books one for the customer and active contract held in
 * SystemDataStore. Both calls run on the io scheduler and deliver on a_2.b(). Inside map, an
 * extracted error or an unsuccessful response is thrown, so it reaches subscribers as onError. A
 * successful booking also activates the Play Store rating dialog before the call emits true.
 */
package de.talvovio.meincongstar.features.bookdatapasses

import de.talvovio.meincongstar.features.bookdatapasses.mars.BookDataPassRequest
import de.talvovio.meincongstar.shared.SystemDataStore
import de.talvovio.meincongstar.shared.domain.DataPass
import de.talvovio.meincongstar.shared.inappmessage.Dialog
import de.talvovio.meincongstar.shared.inappmessage.DialogModel
import de.talvovio.meincongstar.core.network.MarsError
import de.talvovio.meincongstar.shared.network.ProtectedServices
import de.talvovio.meincongstar.shared.network.extractError
import rc.a_2
import rx.Observable
import rx.schedulers.Schedulers
import javax.inject.Inject

class BookDataPassModel @Inject constructor(
    private val protectedServices: ProtectedServices,
    private val systemDataStore: SystemDataStore,
    private val dialogModel: DialogModel
) {

    /**
     * The customer id and contract are read when this method is called, not when the Observable is
     * subscribed.
     */
    @Throws(MarsError::class)
    fun bookDataPass(correlationId: String, dataPass: DataPass): Observable<Boolean> = protectedServices
        .bookDataPass(
            correlationId,
            systemDataStore.customerId,
            systemDataStore.activeContract,
            BookDataPassRequest(dataPass.id))
        .subscribeOn(Schedulers.io())
        .observeOn(a_2.b())
        .map { result ->
            result.extractError()?.let { throw it }
            // This is reached only when extractError found nothing, so an unsuccessful response
            // without a parsed error still fails, with a generic message.
            if (!result.response().isSuccessful) {
                throw Exception("Unexpected error while booking data pass")
            }
            // The rating dialog is requested only after the booking response has been checked as
            // successful.
            dialogModel.activateDialog(Dialog.PLAY_STORE_RATING)
            true
        }

    @Throws(MarsError::class)
    fun getBookableDataPasses(): Observable<List<DataPass>> = protectedServices.getBookableDataPasses(
        systemDataStore.customerId,
        systemDataStore.activeContract,
        null
    )
        .subscribeOn(Schedulers.io())
        .observeOn(a_2.b())
        .map { result ->
            result.extractError()?.let { throw it }
            if (!result.response().isSuccessful) {
                throw Exception("Unexpected error while fetching data passes")
            }
            // A null body becomes an empty list, which the caller treats as having nothing to
            // book.
            result.response().body().orEmpty()
        }
}
