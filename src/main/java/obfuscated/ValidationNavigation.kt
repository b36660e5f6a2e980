/*
 * Closed set of navigation events: two argument-free singletons, plus RequestOtp carrying its
 * OtpTarget. A when over it can be exhaustive.
 */
package obfuscated

/**
 * Represents navigation events from validation forms.
 */
@ClassMarker
sealed class ValidationNavigation {

    @ClassMarker
    data object OnErrorOkClick : ValidationNavigation()

    @ClassMarker
    data object NavigateDirectlyToValidation : ValidationNavigation()

    @ClassMarker
    data class RequestOtp(
        val otpTarget: OtpTarget
    ) : ValidationNavigation()
}
