package de.talvovio.meincongstar.features.bookdatapasses

import android.content.Context

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import de.talvovio.injection.ViewModelInject
import com.hadilq.liveevent.LiveEvent
import androidx.lifecycle.MutableLiveData
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.bookdatapasses.mars.BookDataPassError
import de.talvovio.meincongstar.features.consumption.data.DataConsumptionModel
import de.talvovio.meincongstar.features.contracts.ContractModel
import de.talvovio.meincongstar.shared.domain.BulletItem
import de.talvovio.meincongstar.shared.domain.DataPass
import de.talvovio.meincongstar.shared.domain.WipeDataModel
import de.talvovio.meincongstar.shared.inappmessage.InAppMessageProvider
import de.talvovio.meincongstar.core.network.MarsError
import de.talvovio.meincongstar.shared.tracking.Tracking
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.shared.util.askUserToRetryOnError
import de.talvovio.meincongstar.shared.util.updateProgressOnObservable

import rx.Subscription

import java.math.BigDecimal
import java.util.UUID

class DataPassCheckoutViewModel @ViewModelInject constructor(
    private val bookDataPassModel: BookDataPassModel,
    private val wipeDataModel: WipeDataModel,
    private val dataConsumptionModel: DataConsumptionModel,
    private val contractModel: ContractModel,
    private val tracking: Tracking,
    savedStateHandle: SavedStateHandle,
    private val firebaseInAppMessagingProvider: InAppMessageProvider
) : ViewModel() {

    private var subscription: Subscription? = null

    /**
     * The screen cannot open without a DataPass under this key; a missing extra throws here during
     * construction.
     */
    val dataPass: DataPass = savedStateHandle.get<DataPass>(
        "extra data pass"
    )!!

    val titleRes: Int = if (dataPass.isSpeedOn) R.string.book_datapass_title_speedon
    else R.string.book_datapass_title

    val title: String = dataPass.title

    // [integer part, fractional part] of the price
    private val priceParts =
        BigDecimal.valueOf(dataPass.price.amount).divideAndRemainder(BigDecimal.ONE)

    val priceEuros: String =
        priceParts.first().toInt().toString()

    /**
     * Fraction is scaled to cents and left-padded, so 12.05 splits into 12 and 0.05, giving "05";
     * without the pad it would read "5". Digits past the cent are cut off by toInt.
     */
    val priceCents: String = priceParts.last().multiply(BigDecimal.valueOf(100)).toInt().toString()
        .padStart(2, '0')

    val currency: String = dataPass.price.currency

    val isLoading = MutableLiveData(false)

    val bullets = dataPass.bullets.map { BulletItemWrapper(it) }

    /**
     * One id per screen instance, reused on every retry and in the success tracking, so repeated
     * attempts carry the same order id.
     */
    private val orderId = UUID.randomUUID().toString()

    val nextAction = LiveEvent<NextAction>()

    class BulletItemWrapper(val bulletItem: BulletItem)

    enum class NextAction {
        SHOW_SUCCESS_MESSAGE,
        SHOW_INFO_MESSAGE_ALREADY_ACTIVE_DATAPASS_PRESENT,
        SHOW_INFO_MESSAGE_AMIDST_PRODUCT_CHANGE,
        SHOW_INSUFFICIENT_BALANCE_ERROR_MESSAGE
    }

    /**
     * Only three known MarsError codes lead to a message; every other error leaves nextAction
     * untouched, so the screen gets no event.
     */
    private fun handleBookingError(e: Throwable) {
        if (e is MarsError) {
            val bookDataPassError = e.errorCode.toBookDataPassError()
            when (bookDataPassError) {
                BookDataPassError.INSUFFICIENT_BALANCE -> nextAction.setValue(
                    NextAction.SHOW_INSUFFICIENT_BALANCE_ERROR_MESSAGE
                )
                BookDataPassError.ACTIVE_DATAPASS_ALREADY_PRESENT -> nextAction.setValue(
                    NextAction.SHOW_INFO_MESSAGE_ALREADY_ACTIVE_DATAPASS_PRESENT
                )
                BookDataPassError.AMIDST_PRODUCT_CHANGE -> nextAction.setValue(
                    NextAction.SHOW_INFO_MESSAGE_AMIDST_PRODUCT_CHANGE
                )
                else -> {
                }
            }
        }
    }

    /**
     * Known booking rejections are tracked as process failures; everything else, including
     * non-MarsError throwables with code "-1", as technical failures.
     */
    private fun trackBookingFailure(e: Throwable) {
        if (e is MarsError) {
            val bookDataPassError = e.errorCode.toBookDataPassError()

            when (bookDataPassError) {
                BookDataPassError.INSUFFICIENT_BALANCE -> trackFailureMessage("Fehler: Zu wenig Guthaben")
                BookDataPassError.ACTIVE_DATAPASS_ALREADY_PRESENT ->
                    trackFailureMessage("Fehler: Datenpass bereits gebucht")
                BookDataPassError.AMIDST_PRODUCT_CHANGE ->
                    trackFailureMessage("Fehler: Buchung nicht möglich")
                else ->
                    trackTechnicalFailure(
                        e.errorCode,
                        e.message,
                        e.message
                    )
            }
        } else {
            trackTechnicalFailure("-1", e.message, "Unbekannter technischer Fehler: Datenpass buchen")
        }
    }

    private fun trackBookingSuccess() {
        // Despite the names, contractCategory holds the current contract, whose product name feeds
        // product_parent_name, and productCategory comes from tracking's "contract_category"
        // property.
        val contractCategory = contractModel.getCurrentContract()
        val productCategory = tracking.getExtraProperty("contract_category")
        tracking.sendEvent(
            "datenpass",
            TrackingEventType.Transaction,
            "Datenpass gebucht ${dataPass.title}",
            mapOf(
                "product_name" to listOf<Any>(dataPass.title),
                "product_id" to listOf<Any>(dataPass.id),
                "product_status" to "conf",
                "product_class" to listOf<Any>(if (dataPass.isSpeedOn) "speedon" else "datapass"),
                "product_category" to listOf(productCategory),
                "order_value" to dataPass.price.amount,
                "product_offer_price" to listOf<Any>(dataPass.price.amount),
                "order_id" to orderId,
                "product_parent_name" to listOf<Any>(contractCategory?.product?.name ?: ""),
                "product_cluster" to listOf<Any>("mobilfunk")
            ),
            "datapass_booking_success"
        )
        // The in-app messaging event fires only after a successful booking, never on failure.
        firebaseInAppMessagingProvider.get().triggerEvent("datapass_success")
    }

    private fun trackFailureMessage(s: String) {
        tracking.sendEvent(
            "datenpass",
            TrackingEventType.ProcessFailure,
            "Datenpass gebucht ${dataPass.title}",
            mapOf(
                "error_description" to s
            ),
            "datapass_booking_failure"
        )
    }

    private fun trackTechnicalFailure(s: String, s1: String?, s2: String?) {
        tracking.sendEvent(
            "datenpass",
            TrackingEventType.TechnicalFailure,
            s2.toString(),
            mapOf(
                "error_code" to s,
                "error_description" to s1.toString()
            ),
            "datapass_booking_failure"
        )
    }

    /**
     * Errors that are not MarsError, such as network failures, always allow a retry; MarsError
     * codes decide through BookDataPassError.
     */
    private fun userMayRetry(throwable: Throwable): Boolean {
        return if (throwable is MarsError) {
            throwable.errorCode.toBookDataPassError().userMayRetry
        } else {
            true
        }
    }

    /**
     * Codes not listed in BookDataPassError, and codes that are duplicated, resolve to UNKNOWN or
     * the first matching entry respectively.
     */
    private fun String.toBookDataPassError() =
        BookDataPassError.values().firstOrNull { it.code == this } ?: BookDataPassError.UNKNOWN

    private fun clearDataConsumptionCache() {
        wipeDataModel.clearHttpCache("/dataconsumption")
    }

    /**
     * Disposing the booking stream here stops callbacks from reaching LiveData after the ViewModel
     * is gone.
     */
    override fun onCleared() {
        super.onCleared()
        subscription?.unsubscribe()
    }

    fun bookDataPass(context: Context) {
        // The consumption cache is wiped before booking and again on success, so a later read of
        // data usage has to go to the network.
        clearDataConsumptionCache()
        subscription?.unsubscribe()
        // Any earlier booking stream is dropped first so a second tap cannot leave two bookings
        // reporting into the same LiveData.
        subscription = bookDataPassModel.bookDataPass(orderId, dataPass)
            .updateProgressOnObservable(isLoading)
            .doOnError {
                trackBookingFailure(it)
            }
            .askUserToRetryOnError(context, ::userMayRetry)
            .subscribe({
                clearDataConsumptionCache()
                trackBookingSuccess()
                nextAction.setValue(NextAction.SHOW_SUCCESS_MESSAGE)
            }, {
                // Only reached once the user declines a retry or the error is not retryable.
                handleBookingError(it)
            })
    }
}
