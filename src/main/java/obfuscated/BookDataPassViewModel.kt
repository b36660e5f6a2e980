/*
 * Tracks and presents failures when booking a data pass, alongside UI state combined from the
 * current booking, an optional dialog and a loading flag. The error code in a failure response is
 * resolved to a BookDataPassError; handleBookingFailure turns it into an analytics event and
 * showBookingErrorDialog turns it into a dialog. Three known errors get process-failure events and
 * their own dialogs, while other codes are tracked as technical failures and leave no dialog open.
 */
package obfuscated

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.network.StandardErrorResponse
import de.talvovio.meincongstar.core.network.mars.bookdatapasses.BookDataPassError

public class BookDataPassViewModel(
    private val bookDataPassRepository: BookDataPassRepository,
    private val wipeDataModel: WipeDataModel,
    private val selectedContractRepository: SelectedContractRepository,
    private val tracking: AnalyticsTracker,
    private val navController: NavigationController,
    private val resources: Resources,
    private val notificationHandler: NotificationHandler,
    private val savedStateHandle: SavedStateHandle,
    private val authRepository: AuthRepository
) : BaseViewModel() {
    /**
     * Stays null until a booking is set; trackBookingFailure then writes "null" as the name
     * through its string template.
     */
    private val bookingState = MutableStateFactory.create<DataPassBooking?>(null)
    private val isLoading = MutableStateFactory.create(false)
    /**
     * Generated once per view model instance at construction.
     */
    private val requestId: String =
        RequestIdGenerator.next()
    private val dialogState = MutableStateFactory.create<PasswordState.DialogState<*>?>(null)
    /**
     * Combines the booking, dialog and loading states with two values mapped from the booking;
     * UiStateCombiner receives this view model.
     */
    val uiState = DerivedStateFactory.combine(
        bookingState,
        dialogState,
        isLoading,
        DerivedStateFactory.map(BookingStateMapper(2), bookingState),
        DerivedStateFactory.map(BookingStateMapper(3), bookingState),
        UiStateCombiner(0, this)
    )

    /**
     * A missing response means no server code is available, so the failure is reported with code
     * "-1" and the throwable's message; with a response, UNKNOWN and any other unhandled code fall
     * through to technical tracking with the server's code and text.
     */
    private fun handleBookingFailure(errorResponse: StandardErrorResponse?, throwable: Throwable) {
        if (errorResponse != null) {
            when (errorResponse.errorCode.findBookDataPassError()) {
                BookDataPassError.INSUFFICIENT_BALANCE -> {
                    trackBookingFailure("Fehler: Zu wenig Guthaben")
                }

                BookDataPassError.ACTIVE_DATAPASS_ALREADY_PRESENT -> {
                    trackBookingFailure("Fehler: Datenpass bereits gebucht")
                }

                BookDataPassError.AMIDST_PRODUCT_CHANGE -> {
                    trackBookingFailure("Fehler: Buchung nicht möglich")
                }

                else -> {
                    trackTechnicalFailure(
                        errorCode = errorResponse.errorCode,
                        errorMessage = errorResponse.errorText,
                        logMessage = errorResponse.errorText
                    )
                }
            }
        } else {
            trackTechnicalFailure(
                errorCode = "-1",
                errorMessage = throwable.message,
                logMessage = "Unbekannter technischer Fehler: Datenpass buchen",
            )
        }
    }

    /**
     * Returns the first entry whose code equals the string, or UNKNOWN when none does, for example
     * for an unrecognised code.
     */
    private fun String?.findBookDataPassError() = BookDataPassError.entries.firstOrNull { it.code == this } ?: BookDataPassError.UNKNOWN

    private fun showBookingErrorDialog(errorResponse: StandardErrorResponse?) {
        // Cleared first so that a failure without a matching dialog leaves no dialog from an
        // earlier failure open.
        dialogState.value = null
        val state = if (errorResponse != null) {
            when (errorResponse.errorCode.findBookDataPassError()) {
                // Offers a top-up as the positive action and cancelling as the negative one.
                BookDataPassError.INSUFFICIENT_BALANCE -> PasswordState.DialogState(
                    R.string.datapass_checkout_insufficient_balance_title,
                    messageResId = R.string.datapass_checkout_insufficient_balance_message,
                    positiveButton = DialogButton(
                        textResId = R.string.datapass_checkout_insufficient_balance_go_to_topup_button_title,
                        action = BookingAction.OnTopUpClick
                    ),
                    negativeButton = DialogButton(
                        action = BookingAction.OnCancelTopUpClick
                    )
                )

                BookDataPassError.ACTIVE_DATAPASS_ALREADY_PRESENT -> PasswordState.DialogState(
                    R.string.datapass_checkout_datapass_present_dialog_title,
                    messageResId = R.string.datapass_checkout_datapass_present_dialog_message,
                    positiveButton = DialogButton(
                        textResId = R.string.dialog_positive,
                        action = BookingAction.OnInfoMessagePositiveButtonClick
                    )
                )

                // Like the dialog for an already present pass, this shows only a positive button
                // with the same info action.
                BookDataPassError.AMIDST_PRODUCT_CHANGE -> PasswordState.DialogState(
                    R.string.datapass_checkout_amidst_product_change_dialog_title,
                    messageResId = R.string.datapass_checkout_amidst_product_change_dialog_message,
                    positiveButton = DialogButton(
                        action = BookingAction.OnInfoMessagePositiveButtonClick
                    )
                )

                else -> null
            }
        } else null
        if (state != null) dialogState.value = state
    }

    private fun trackBookingFailure(errorDescription: String) {
        val booking = bookingState.value
        // For example, a booking named "5 GB" yields "Datenpass gebucht 5 GB".
        val displayName = "Datenpass gebucht ${booking?.displayName}"
        val attributes = mapOf("error_description" to errorDescription)
        tracking.trackEvent(
            eventName = "datapass_booking_failure",
            errorType = FailureType.ProcessFailure,
            displayName = displayName,
            attributes = attributes
        )
    }

    private fun trackTechnicalFailure(errorCode: String?, errorMessage: String?, logMessage: String?) {
        // Calling toString() on a null text yields the string "null" for both the display name and
        // the description.
        val displayName = logMessage.toString()
        val attributes = mapOf(
            "error_code" to errorCode,
            "error_description" to errorMessage.toString()
        )
        tracking.trackEvent(
            eventName = "datapass_booking_failure",
            errorType = FailureType.TechnicalFailure,
            displayName = displayName,
            attributes = attributes
        )
    }
}
