/*
 * Backs the checkout screen for booking one data pass. The pass comes from saved state, and name,
 * bullets, currency and a price split into whole and cent strings are derived from it, then merged
 * with the dialog and busy flags into a single uiState. A successful booking runs through
 * bookDataPassAndTrack, which books under this instance's order id, wipes consumption data, tracks
 * the transaction, shows a success notice and navigates to the dashboard. A failed booking goes to
 * onBookingFailure, which tracks the error and sets dialogState to either a code-specific dialog
 * or a retry dialog. Raw error codes become BookDataPassError values through the companion's
 * fromErrorCode.
 */
package de.talvovio.meincongstar.features.datapasses.checkout

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.wipe.WipeDataModel
import de.talvovio.meincongstar.core.network.StandardErrorResponse
import de.talvovio.meincongstar.core.network.mars.bookdatapasses.BookDataPassError
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.core.ui.components.ContentState
import de.talvovio.meincongstar.core.ui.components.fairtheme.notification.NotificationHandler
import de.talvovio.meincongstar.core.util.combine
import de.talvovio.meincongstar.core.util.create
import de.talvovio.meincongstar.core.util.map
import de.talvovio.meincongstar.features.datapasses.BookDataPassRepository
import java.math.BigDecimal
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import obfuscated.DataPass
import obfuscated.DataPassCheckoutUiState
import obfuscated.DialogButton
import obfuscated.ErrorResponseParser
import obfuscated.NavigationOptions
import obfuscated.NavigationPath
import obfuscated.NavigationRoute
import obfuscated.TrackingUtils
import obfuscated.dq5
import javax.inject.Inject
import obfuscated.plus

class DataPassCheckoutViewModel @Inject constructor(
    private val bookDataPassRepository: BookDataPassRepository,
    private val wipeDataModel: WipeDataModel,
    private val selectedContractRepository: SelectedContractRepository,
    private val tracking: Tracking,
    private val navController: NavController,
    private val resources: Resources,
    private val notificationHandler: NotificationHandler,
    savedStateHandle: SavedStateHandle,
) : dq5() {

    /**
     * Saved under the key "extra data pass", with an empty DataPass() as the default when nothing
     * was stored, so the flows derived from it below always have a value to work with.
     */
    private val savedExtraDataPass = savedStateHandle.create("extra data pass", DataPass())
    /**
     * Splits the amount into whole and fractional parts against one, e.g. 4.99 gives [4, 0.99] and
     * 5.0 gives [5, 0.0]; both price flows read from this pair.
     */
    private val priceDivideAndRemainderFlow = map({ extraDataPass ->
        BigDecimal.valueOf(extraDataPass.price.amount)
            .divideAndRemainder(BigDecimal.ONE)
    }, savedExtraDataPass)

    private val dataPassNameFlow = map({ it.name }, savedExtraDataPass)
    /**
     * The whole part is taken with toInt, so 4.99 renders as "4".
     */
    private val priceIntegerPartFlow = map({ parts ->
        parts.first().toInt().toString()
    }, priceDivideAndRemainderFlow)
    /**
     * The fraction is scaled by 100, truncated and padded to two digits: 0.99 gives "99", 0.05
     * gives "05" and 0.0 gives "00"; a third decimal is dropped, so 4.995 also gives "99".
     */
    private val priceFractionalPartFlow = map({ parts ->
        parts.last().multiply(BigDecimal.valueOf(100L)).toInt().toString().padStart(2, '0')
    }, priceDivideAndRemainderFlow)
    private val currencyFlow = map({ it.price.currency }, savedExtraDataPass)
    /**
     * Null means no dialog is shown; a non-null value replaces the normal content in uiState.
     */
    private val dialogState = MutableStateFlow<ContentState.ErrorState?>(null)

    private val isBusy = MutableStateFlow(false)


    private val bulletsFlow = map({ it.bullets }, savedExtraDataPass)

    /**
     * Created once per ViewModel instance, so every booking attempt from the same instance,
     * including retries, sends and tracks the same order id.
     */
    val orderId = UUID.randomUUID().toString()

    /**
     * The lambda parameters follow the order of the flows passed in, so adding or reordering a
     * flow must be mirrored in the lambda.
     */
    val uiState = combine(
        dialogState, isBusy,
        dataPassNameFlow,
        priceIntegerPartFlow,
        priceFractionalPartFlow,
        currencyFlow,
        bulletsFlow,
    ) { dialog, busy, dataPassName, priceInteger, priceFraction, currency, bullets ->
        // An open dialog takes precedence over the busy notice
        val contentState = dialog ?: if (busy) {
            // Shown only while no dialog is set and isBusy is true.
            ContentState.Loading(message = resources.getString(R.string.confirm_order_sorry_busy))
        } else {
            ContentState.Content
        }
        DataPassCheckoutUiState(
            resources.getString(R.string.book_datapass_title),
            dataPassName,
            bullets,
            priceInteger,
            priceFraction,
            currency,
            contentState
        )
    }

    /**
     * Clearing first means a null response or an error with no matching case below leaves no
     * dialog open.
     */
    fun showErrorDialog(standardErrorResponse: StandardErrorResponse?) {
        dialogState.value = null
        standardErrorResponse?.let {
            // Only three error kinds get a dialog here; every other kind, UNKNOWN included, ends
            // in null.
            dialogState.value = when (fromErrorCode(standardErrorResponse.errorCode)) {
                BookDataPassError.INSUFFICIENT_BALANCE -> {
                    // Insufficient balance offers a top-up action as the positive button and a
                    // plain close as the negative one.
                    ContentState.ErrorState(
                        R.string.datapass_checkout_insufficient_balance_title,
                        message = R.string.datapass_checkout_insufficient_balance_message,
                        positiveAction = DialogButton(
                            R.string.datapass_checkout_insufficient_balance_go_to_topup_button_title,
                            DialogActions.GoToTopUp
                        ),
                        negativeAction = DialogButton(
                            action = DialogActions.Close
                        )
                    )
                }

                // An already active pass gets a single dismiss button.
                BookDataPassError.ACTIVE_DATAPASS_ALREADY_PRESENT -> {
                    ContentState.ErrorState(
                        R.string.datapass_checkout_datapass_present_dialog_title,
                        message = R.string.datapass_checkout_datapass_present_dialog_message,
                        positiveAction = DialogButton(
                            R.string.dialog_positive,
                            DialogActions.Dismiss
                        )
                    )
                }

                BookDataPassError.AMIDST_PRODUCT_CHANGE -> {
                    ContentState.ErrorState(
                        R.string.datapass_checkout_amidst_product_change_dialog_title,
                        message = R.string.datapass_checkout_amidst_product_change_dialog_message,
                        positiveAction = DialogButton(
                            action = DialogActions.Dismiss
                        )
                    )
                }

                else -> null
            }
        }
    }

    /**
     * Records a business-level failure; the label is built from the pass name held in saved state
     * at call time.
     */
    private fun trackBookingFailure(errorDescription: String) =
        tracking.trackEvent(
            eventName = "datapass_booking_failure",
            eventType = TrackingEventType.ProcessFailure,
            label = "Datenpass gebucht ${savedExtraDataPass.value.name}",
            mapOf("error_description" to errorDescription),
        )

    /**
     * Both nullable texts go through toString, so a missing value is sent as the text "null"
     * rather than left out.
     */
    private fun trackTechnicalFailure(errorCode: String?, errorText: String?, label: String?) =
        tracking.trackEvent(
            eventName = "datapass_booking_failure",
            eventType = TrackingEventType.TechnicalFailure,
            label = label.toString(),
            mapOf(
                "error_code" to errorCode,
                "error_description" to errorText.toString()
            )
        )

    /**
     * bookDataPass runs first, so if it throws, the wipe, tracking, notice and navigation below
     * are all skipped.
     */
    private suspend fun bookDataPassAndTrack() {
        bookDataPassRepository.bookDataPass(orderId, savedExtraDataPass.value)
        wipeDataModel.wipe("/dataconsumption")
        val contract = selectedContractRepository.selectedContract().value
        val parentName = contract?.parent?.name
        // The category can be null when the tracking properties lack the key, and it is wrapped as
        // it stands.
        val category = tracking.properties["contract_category"]

        val dataPass = savedExtraDataPass.value
        val label = "Datenpass gebucht ${dataPass.name}"
        val price = dataPass.price

        // A pass of type "SPEED_ON" is tracked with class "speedon" and every other type with
        // "datapass"; the raw amount is sent as order_value and a wrapped copy as the offer price.
        tracking.trackEvent(
            eventName = "datapass_booking_success",
            eventType = TrackingEventType.Transaction,
            label = label,
            extras = mapOf(
                "product_name" to TrackingUtils.wrap(dataPass.name),
                "product_id" to TrackingUtils.wrap(dataPass.id),
                "product_status" to "conf",
                "product_class" to TrackingUtils.wrap(if (dataPass.type == "SPEED_ON") "speedon" else "datapass"),
                "product_category" to TrackingUtils.wrap(category),
                "order_value" to price.amount,
                "product_offer_price" to TrackingUtils.wrap(price.amount),
                "order_id" to orderId,
                "product_parent_name" to TrackingUtils.wrap(parentName ?: ""),
                "product_cluster" to TrackingUtils.wrap("mobilfunk")
            )
        )
        // A second, companion-level track call added on top of the instance event above.
        Tracking.track("datapass_success")

        notificationHandler.show(
            message = resources.getString(
                R.string.datapass_checkout_datapass_booked_success_message,
                savedExtraDataPass.value.name
            )
        )

        // Leaves the checkout screen for the dashboard only after the notice has been requested.
        navController.navigate(
            NavigationRoute("dashboard") + NavigationOptions(true) + NavigationPath(null, "/dashboard"),
        )
    }

    /**
     * Tracks the failure first and then picks the dialog, so every failure is tracked whatever
     * dialog follows.
     */
    private suspend fun onBookingFailure(throwable: Throwable) {
        // A null result means the throwable could not be read as a standard error, which is
        // tracked as a technical failure with code "-1" further down.
        val standardErrorResponse: StandardErrorResponse? = ErrorResponseParser.parse(throwable)

        if (standardErrorResponse != null) {
            // The three known error kinds are tracked as process failures with a German
            // description; any other code, and so UNKNOWN, is tracked as a technical failure with
            // the server's code and text.
            when (fromErrorCode(standardErrorResponse.errorCode)) {
                BookDataPassError.INSUFFICIENT_BALANCE -> trackBookingFailure("Fehler: Zu wenig Guthaben")
                BookDataPassError.ACTIVE_DATAPASS_ALREADY_PRESENT -> {
                    trackBookingFailure("Fehler: Datenpass bereits gebucht")
                }

                BookDataPassError.AMIDST_PRODUCT_CHANGE -> {
                    trackBookingFailure("Fehler: Buchung nicht möglich")
                }

                else -> {
                    trackTechnicalFailure(
                        errorCode = standardErrorResponse.errorCode,
                        errorText = standardErrorResponse.errorText,
                        label = standardErrorResponse.errorText
                    )
                }
            }
        } else {
            trackTechnicalFailure(
                errorCode = "-1",
                errorText = throwable.message,
                label = "Unbekannter technischer Fehler: Datenpass buchen"
            )
        }

        // A parsed error whose kind forbids a retry gets the code-specific dialog, while an
        // unparsed error or one that allows a retry gets the generic retry dialog.
        if (standardErrorResponse != null &&
            !fromErrorCode(standardErrorResponse.errorCode).userMayRetry
        ) {
            showErrorDialog(standardErrorResponse)
        } else {
            // The details button carries the parsed response along, which is null when parsing
            // failed.
            dialogState.value = ContentState.ErrorState(
                positiveAction = DialogButton(
                    R.string.dialog_retry,
                    DialogActions.Retry,
                ),
                negativeAction = DialogButton(
                    R.string.dialog_negative,
                    DialogActions.ErrorDetails(standardErrorResponse),
                )
            )
        }
    }

    companion object {
        /**
         * Looks up the first entry whose code equals the given string exactly and falls back to
         * UNKNOWN, so an unknown or empty code never throws.
         */
        fun fromErrorCode(errorCode: String): BookDataPassError {
            return BookDataPassError.entries.find { it.code == errorCode }
                ?: BookDataPassError.UNKNOWN
        }
    }
}
