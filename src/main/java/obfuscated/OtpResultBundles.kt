/*
 * Packs the arguments of an OTP flow into a Bundle. These are two analytics view events stored as
 * Parcelables, optional custom arguments, a result view-model key, and two flags.
 */
package obfuscated

import android.os.Bundle

object OtpResultBundles {
    /**
     * Both flags default to true. A null customArguments is stored as a null entry, so readers
     * must expect null. Readers must use exactly these string keys.
     */
    fun buildOtpResultBundle(
        requestConfirmationCodeViewEvent: AnalyticsTracker.ViewEvent,
        validateConfirmationCodeViewEvent: AnalyticsTracker.ViewEvent,
        viewModelKey: String,
        customArguments: Bundle? = null,
        needsLogin: Boolean = true,
        isOtpRequestViewAccessible: Boolean = true,
    ): Bundle = Bundle().apply {
        putParcelable("otp view event request confirmation code", requestConfirmationCodeViewEvent)
        putParcelable("otp view event validate confirmation code", validateConfirmationCodeViewEvent)
        putBundle("otp custom arguments", customArguments)
        putString("otp result view model key", viewModelKey)
        putBoolean("otp result needs login key", needsLogin)

        putBoolean("is otp request view accessible", isOtpRequestViewAccessible)
    }
}
