package obfuscated

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable

/** Whether the app is drawn in its dark theme, which follows the system setting. */
object DarkThemeCheck {
    @Composable
    fun isDarkMode(): Boolean = isSystemInDarkTheme()

    /** The profile shows the payment information. */
    fun isPaymentInfoDisabled(): Boolean = false

    /** The profile offers the contract's communication settings link. */
    fun isCommunicationSettingsEnabled(): Boolean = true

    /** Whether the selection hides products that are not available (the filter is on). */
    fun isEnabled(): Boolean = true
}
