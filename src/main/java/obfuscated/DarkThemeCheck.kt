package obfuscated

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable

/** Whether the app is drawn in its dark theme, which follows the system setting. */
object DarkThemeCheck {
    @Composable
    fun isDarkMode(): Boolean = isSystemInDarkTheme()
}
