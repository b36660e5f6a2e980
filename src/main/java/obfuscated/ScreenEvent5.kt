/*
 * Closed set of events a screen's handler can receive: retry, cancel, book, retry-book and
 * cancel-retry-book clicks, address change, privacy, withdrawal and terms-and-policy clicks, an
 * OtpResult on confirmation-code success, and the accepted flag for terms or withdrawal acceptance
 * changes.
 */
package obfuscated

@ClassMarker
sealed class ScreenEvent5 {
    @ClassMarker
    data object RetryClick : ScreenEvent5()

    @ClassMarker
    data object CancelClick : ScreenEvent5()

    @ClassMarker
    data object ChangeAddressClick : ScreenEvent5()

    @ClassMarker
    data object BookClick : ScreenEvent5()

    @ClassMarker
    data object OnRetryBookClick : ScreenEvent5()

    @ClassMarker
    data object OnCancelRetryBookClick : ScreenEvent5()

    @ClassMarker
    data object OnPrivacyClick : ScreenEvent5()

    @ClassMarker
    data class OnConfirmationCodeSuccess(
        val otpResult: OtpResult,
    ) : ScreenEvent5()

    @ClassMarker
    data class OnTermsAcceptanceChange(
        val accepted: Boolean,
    ) : ScreenEvent5()

    @ClassMarker
    data class OnWithdrawalAcceptanceChange(
        val accepted: Boolean,
    ) : ScreenEvent5()

    @ClassMarker
    data object OnWithdrawalClick : ScreenEvent5()

    @ClassMarker
    data object OnTermsAndPolicyClick : ScreenEvent5()
}
