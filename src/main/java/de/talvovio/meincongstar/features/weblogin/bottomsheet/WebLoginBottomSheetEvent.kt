package de.talvovio.meincongstar.features.weblogin.bottomsheet

import android.content.Context

/** What the web login's menu sheet reports: dismissed, the privacy policy, or a contract termination (opened outside the app). */
sealed class WebLoginBottomSheetEvent {
    data object Dismiss : WebLoginBottomSheetEvent()

    data object ShowPrivacyPolicy : WebLoginBottomSheetEvent()

    data class TerminateContract(val context: Context) : WebLoginBottomSheetEvent()
}
