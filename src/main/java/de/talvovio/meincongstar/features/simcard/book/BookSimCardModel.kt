/*
 * Wraps the coroutine API calls of a SIM card booking in an RxJava Single: the customer id, then
 * the contract's bookable offers, then the booking request authorized with the SMS confirmation
 * code.
 */
package de.talvovio.meincongstar.features.simcard.book

import de.talvovio.meincongstar.core.models.oauth.AuthModel
import de.talvovio.meincongstar.core.network.mars.simcard.BookSimCardRequest
import de.talvovio.meincongstar.core.network.mars.simcard.BookSimCardResponseDto
import de.talvovio.meincongstar.features.main.mars.SimType
import de.talvovio.meincongstar.shared.network.ProtectedServices
import io.reactivex.rxjava3.core.Single
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import obfuscated.ContractDetails
import de.talvovio.injection.ApplicationScope

/**
 * Orders the contract's bookable SIM card (its triple SIM offer, as the booking overview shows it);
 * the confirmation code checked before authorizes the order.
 */
@ApplicationScope
class BookSimCardModel @Inject constructor(
    private val protectedServices: ProtectedServices,
    private val authModel: AuthModel,
) {

    fun bookSimCards(confirmationCode: String, contract: ContractDetails): Single<BookSimCardResponseDto> =
        Single.fromCallable {
            // Nothing runs until subscription; runBlocking then holds the subscribing thread until
            // all three calls return.
            runBlocking {
                val customerId = authModel.getCustomerId()
                // first throws NoSuchElementException when no offer maps to TRIPLE_SIM, and
                // fromCallable turns that, like any request failure, into the Single's error.
                val offer = protectedServices.api.getBookableSimCards(customerId, contract.id)
                    .first { SimType.fromValue(it.simType) == SimType.TRIPLE_SIM }
                // A new random UUID is made on every subscription, so a resubscribed Single sends
                // a different one.
                protectedServices.api.bookSimCard(
                    UUID.randomUUID().toString(),
                    customerId,
                    contract.id,
                    BookSimCardRequest(offer.simType!!, BookSimCardRequest.Authorization(confirmationCode, "sms"))
                )
            }
        }
}
