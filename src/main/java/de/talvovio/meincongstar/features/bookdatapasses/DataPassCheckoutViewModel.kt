/*
 * Backs a data pass checkout screen: it reads the pass from saved state, turns its title, price
 * and duration into display strings, and books it through the repository when the user submits.
 * Each booking runs as one coroutine kept in subscription, which switches isLoading and enabled
 * around the repository call. On success it evicts the consumption cache, tracks a transaction and
 * emits SHOW_PURCHASE_SUCCESS. On failure it parses the error once, tracks it, and then either
 * offers a retry dialog or maps the error code to a NextAction or an errorMessage.
 */
package de.talvovio.meincongstar.features.bookdatapasses

import android.content.Context

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import javax.inject.Inject
import com.hadilq.liveevent.LiveEvent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.bookdatapasses.mars.BookDataPassError
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.features.datapasses.BookDataPassRepository
import de.talvovio.meincongstar.shared.domain.BulletItem
import de.talvovio.meincongstar.shared.domain.DataPass
import de.talvovio.meincongstar.shared.util.BindableField
import de.talvovio.meincongstar.core.models.wipe.WipeDataModel
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import obfuscated.ErrorResponseParser
import de.talvovio.meincongstar.core.network.StandardErrorResponse
import de.talvovio.meincongstar.core.ui.dialogs.TalvovioAlertDialogBuilder

import java.math.BigDecimal
import java.util.UUID

class DataPassCheckoutViewModel @Inject internal constructor(
    private val bookDataPassRepository: BookDataPassRepository,
    private val wipeDataModel: WipeDataModel,
    private val selectedContractRepository: SelectedContractRepository,
    private val tracking: Tracking,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Holds the running booking so that a new submit or onCleared can cancel it, which keeps at
     * most one booking running.
     */
    private var subscription: Job? = null

    /**
     * The !! throws while the view model is being built if the saved state has no pass under this
     * key, so the screen must be opened with one.
     */
    val dataPass: DataPass = savedStateHandle.get<DataPass>(
        "extra data pass"
    )!!

    val titleResId: Int = if (dataPass.isSpeedOn()) R.string.book_datapass_title_speedon
    else R.string.book_datapass_title

    val title: String = dataPass.title

    // [integer part, fractional part] of the price
    private val priceParts =
        BigDecimal.valueOf(dataPass.price.amount).divideAndRemainder(BigDecimal.ONE)

    /**
     * For an amount of 4.99, divideAndRemainder gives [4, 0.99], so this is "4";
     * BigDecimal.valueOf uses the double's shortest decimal form, so 4.99 does not pick up binary
     * noise.
     */
    val priceEuros: String =
        priceParts.first().toInt().toString()

    /**
     * 0.99 × 100 gives "99" and 0.05 gives 5, which padStart turns into "05"; toInt drops any
     * further digits, so 0.995 also yields "99".
     */
    val priceCents: String = priceParts.last().multiply(BigDecimal.valueOf(100)).toInt().toString()
        .padStart(2, '0')

    val currency: String = dataPass.price.currency

    val isLoading = MutableLiveData(false)

    val items = dataPass.bullets.map { DataPassBulletItemViewModel(it) }

    /**
     * For example, 4.99 in EUR reads "4,99 €", while any other currency shows its code after the
     * number.
     */
    val basePrice: String = "$priceEuros,$priceCents ${if (currency == "EUR") "€" else currency}"

    val description: String = dataPass.duration.formattedValue

    val footer: String = ""

    /** False while a booking runs; the binding disables the checkout's views with it. */
    val enabled = BindableField(true)

    /**
     * Created once per view model, so every retry from this checkout sends and tracks the same
     * order id.
     */
    private val orderId = UUID.randomUUID().toString()

    /**
     * A LiveEvent hands each value out once instead of replaying it to a new observer, so a
     * navigation step is not repeated.
     */
    val nextAction = LiveEvent<NextAction>()

    /** A failure the booking has no dedicated dialog for; the screen shows it in the error dialog. */
    val errorMessage = LiveEvent<String?>()

    class DataPassBulletItemViewModel(val bulletItem: BulletItem)

    enum class NextAction {
        SHOW_PURCHASE_SUCCESS,
        SHOW_DATAPASS_PRESENT,
        SHOW_PRODUCT_CHANGE,
        SHOW_INSUFFICIENT_BALANCE
    }

    /**
     * Only three known error codes lead to a dedicated message; every other error leaves nextAction
     * untouched and goes to errorMessage.
     */
    private fun handleBookingError(standardError: StandardErrorResponse?) {
        if (standardError != null) {
            // Unknown codes become UNKNOWN and fall to the else branch. A null response does
            // nothing, but bookDataPass only calls this after userMayRetry returned false, which
            // needs a non-null response.
            val bookDataPassError = standardError.errorCode.toBookDataPassError()
            when (bookDataPassError) {
                BookDataPassError.INSUFFICIENT_BALANCE -> nextAction.setValue(
                    NextAction.SHOW_INSUFFICIENT_BALANCE
                )
                BookDataPassError.ACTIVE_DATAPASS_ALREADY_PRESENT -> nextAction.setValue(
                    NextAction.SHOW_DATAPASS_PRESENT
                )
                BookDataPassError.AMIDST_PRODUCT_CHANGE -> nextAction.setValue(
                    NextAction.SHOW_PRODUCT_CHANGE
                )
                // A non-retryable code without a dialog of its own shows the error text.
                else -> errorMessage.setValue(standardError.errorText.orEmpty())
            }
        }
    }

    /**
     * Mirrors handleBookingError for the three known codes with fixed descriptions; other codes
     * are tracked as technical failures with the error text as description and label, and a
     * missing response uses code "-1" with the throwable's message.
     */
    private fun trackBookingFailure(e: Throwable, standardError: StandardErrorResponse?) {
        if (standardError != null) {
            val bookDataPassError = standardError.errorCode.toBookDataPassError()

            when (bookDataPassError) {
                BookDataPassError.INSUFFICIENT_BALANCE -> trackFailureMessage("Fehler: Zu wenig Guthaben")
                BookDataPassError.ACTIVE_DATAPASS_ALREADY_PRESENT ->
                    trackFailureMessage("Fehler: Datenpass bereits gebucht")
                BookDataPassError.AMIDST_PRODUCT_CHANGE ->
                    trackFailureMessage("Fehler: Buchung nicht möglich")
                else ->
                    trackTechnicalFailure(
                        standardError.errorCode,
                        standardError.errorText,
                        standardError.errorText
                    )
            }
        } else {
            trackTechnicalFailure("-1", e.message, "Unbekannter technischer Fehler: Datenpass buchen")
        }
    }

    private fun trackBookingSuccess() {
        // The current value may be null, in which case the parent name falls back to an empty
        // string.
        val contractCategory = selectedContractRepository.observeContract().value
        val productCategory = tracking.getExtraProperty("contract_category")
        tracking.trackEvent(
            "datapass_booking_success",
            TrackingEventType.Transaction,
            "Datenpass gebucht ${dataPass.title}",
            mapOf(
                "product_name" to listOf<Any>(dataPass.title),
                "product_id" to listOf<Any>(dataPass.id),
                "product_status" to "conf",
                "product_class" to listOf<Any>(if (dataPass.isSpeedOn()) "speedon" else "datapass"),
                "product_category" to listOf(productCategory),
                "order_value" to dataPass.price.amount,
                "product_offer_price" to listOf<Any>(dataPass.price.amount),
                "order_id" to orderId,
                "product_parent_name" to listOf<Any>(contractCategory?.product?.name ?: ""),
                "product_cluster" to listOf<Any>("mobilfunk")
            )
        )
    }

    private fun trackFailureMessage(s: String) {
        tracking.trackEvent(
            "datapass_booking_failure",
            TrackingEventType.ProcessFailure,
            "Datenpass gebucht ${dataPass.title}",
            mapOf(
                "error_description" to s
            )
        )
    }

    /**
     * s is the error code, s1 the description and s2 the event label; a null s1 or s2 becomes the
     * text "null" through toString.
     */
    private fun trackTechnicalFailure(s: String, s1: String?, s2: String?) {
        tracking.trackEvent(
            "datapass_booking_failure",
            TrackingEventType.TechnicalFailure,
            s2.toString(),
            mapOf(
                "error_code" to s,
                "error_description" to s1.toString()
            )
        )
    }

    /**
     * Errors without a standard error response, such as network failures, always allow a retry;
     * error codes decide through BookDataPassError.
     */
    private fun userMayRetry(standardError: StandardErrorResponse?): Boolean {
        return if (standardError != null) {
            standardError.errorCode.toBookDataPassError().userMayRetry
        } else {
            true
        }
    }

    /**
     * The first constant whose code equals the string wins; an unmatched code, including an empty
     * one, maps to UNKNOWN.
     */
    private fun String.toBookDataPassError() =
        BookDataPassError.values().firstOrNull { it.code == this } ?: BookDataPassError.UNKNOWN

    private fun clearDataConsumptionCache() {
        // Called before the booking and again after success, so the cached data consumption entry
        // is dropped both times.
        wipeDataModel.evictFromCache("/dataconsumption")
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels a booking still in flight when the screen's view model goes away.
        subscription?.cancel()
    }

    fun onSubmitClick(context: Context) = bookDataPass(context)

    fun bookDataPass(context: Context) {
        clearDataConsumptionCache()
        // A repeated submit or a retry cancels any earlier booking before starting a new one.
        subscription?.cancel()
        subscription = viewModelScope.launch {
            isLoading.value = true
            enabled.value = false
            // runCatching also catches CancellationException, so onFailure has to rethrow it. The
            // also block runs before either branch, so the loading flag and enabled state reset
            // after success and failure alike.
            runCatching { bookDataPassRepository.bookDataPass(orderId, dataPass) }
                .also { isLoading.value = false; enabled.value = true }
                .onSuccess {
                    clearDataConsumptionCache()
                    trackBookingSuccess()
                    nextAction.setValue(NextAction.SHOW_PURCHASE_SUCCESS)
                }.onFailure {
                    // Rethrowing keeps a cancellation from onCleared or a newer booking from being
                    // tracked as a failure or opening a dialog.
                    if (it is CancellationException) throw it
                    // The error body can be read once, so it is parsed here for all three steps.
                    val standardError = ErrorResponseParser.parse(it)
                    trackBookingFailure(it, standardError)
                    // A retryable failure asks the user to retry (with the same order id); declining
                    // ends the booking without a further message.
                    if (userMayRetry(standardError)) {
                        // Confirming calls bookDataPass again with the same context and orderId,
                        // which evicts the cache and starts a fresh coroutine.
                        TalvovioAlertDialogBuilder(context, viewModelScope).apply {
                            setErrorDialog({ bookDataPass(context) }, {})
                        }.build().show()
                    } else {
                        handleBookingError(standardError)
                    }
                }
        }
    }
}
