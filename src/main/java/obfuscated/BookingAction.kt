/*
 * Defines the closed set of user actions on a booking screen, so a `when` over BookingAction can
 * be exhaustive.
 */
package obfuscated

import de.talvovio.meincongstar.core.network.StandardErrorResponse

sealed class BookingAction {
  data object RetryBookingClick : BookingAction()

  /**
   * Carries an optional error response with the cancel click; it may be null.
   */
  data class CancelBookingClick(val error: StandardErrorResponse?) : BookingAction()

  data object OnTopUpClick : BookingAction()

  data object OnCancelTopUpClick : BookingAction()

  data object OnInfoMessagePositiveButtonClick : BookingAction()

  data object OnOrderButtonClick : BookingAction()
}
