/*
 * Handles booking actions for a data pass view model that is bound as this function reference's
 * receiver. Ordering or retrying starts the booking coroutine from the current booking state.
 * Cancel shows an error dialog. Top-up tracks an event and then navigates to the top-up page. The
 * info and cancel-top-up actions return to a cleared dashboard stack.
 */
package obfuscated

import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DashboardEventHandler(arity: Int,
                                     receiver: Any?,
                                     owner: Class<*>,
                                     name: String,
                                     signature: String,
                                     flags: Int) : FunctionReferenceImpl(arity,
                                                                         receiver,
                                                                         owner,
                                                                         name,
                                                                         signature,
                                                                         flags), Function1<BookingAction, Unit> {
    override fun invoke(p0: BookingAction) {
        // The bound receiver must be the view model; any other type makes this cast throw
        // ClassCastException.
        val receiver: `BookDataPassViewModel` = this.receiver as `BookDataPassViewModel`
        val bookingState = receiver.bookingState
        if (p0 == BookingAction.OnOrderButtonClick || p0 == BookingAction.RetryBookingClick) {
            val selectedOption: BookDataPassState? = bookingState.value
            // The dialog is cleared before the state is checked, so a retry dismisses the error
            // dialog even when nothing gets booked.
            receiver.dialogState.value = null
            // With a null booking state nothing is wiped or launched.
            if (selectedOption != null) {
                receiver.wipeDataModel.wipe("/dataconsumption")
                val task = CoroutineExtensions.withProgress(receiver.isBookingInProgress,
                                                            BookDataPassCoroutine2(receiver, selectedOption, null))
                // The error continuation is attached before launch, so it is set when the task
                // begins.
                task.onError = BookDataPassErrorContinuation(receiver, null)
                task.launch(receiver.viewModelScope, false)
            }
        } else if (p0 is BookingAction.CancelBookingClick) {
            receiver.showBookingErrorDialog(p0.error)
        } else if (p0 == BookingAction.OnTopUpClick) {
            receiver.tracking.trackEvent(
                    "datapass_navigate_to_topup",
                    EventType.Action,
                    "datenpass_weiterleitung_guthaben_aufladen " + bookingState.value?.productName,
                    mapOf(
                            "product_name" to listOf(bookingState.value?.productName),
                            "product_class" to listOf(
                                    if (bookingState.value?.productType == "SPEED_ON") "speedon" else "datapass"),
                            "product_id" to listOf(bookingState.value?.productId),
                            "product_category" to listOf("postpaid")))
            receiver.navController.navigateToPath("../../topup")
        } else if (p0 == BookingAction.OnInfoMessagePositiveButtonClick || p0 == BookingAction.OnCancelTopUpClick) {
            val topOptions =
                    NavRequest.combine(NavRequest.combine(SwitchStack("dashboard"),
                                                          ClearStack(true)),
                                       NavRoute("/dashboard", null))
            receiver.navController.navigateWithDefaultTransition(topOptions)
        } else {
            // Reached only by a BookingAction value that none of the branches above matches.
            throw NoWhenBranchMatchedException()
        }
    }
}
