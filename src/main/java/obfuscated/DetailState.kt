package obfuscated

import androidx.compose.ui.text.TextStyle

/**
 * What the SMS or telephony detail card shows: the remaining (limited contingent) or used count
 * as [value], the included volume as [description] with the bar's [progress], the usage and the
 * estimated usage, the last update, a hint when the figures could not be refreshed, and whether
 * the usage (connection data) button shows.
 */
data class DetailState(
    val title: String = "",
    val value: String? = null,
    val description: String? = null,
    val progress: Float? = null,
    val usageText: String? = null,
    val estimatedText: String? = null,
    val lastUpdate: String? = null,
    val hint: String? = null,
    val showUsageButton: Boolean = false,
    val isLoading: Boolean = true,
    val titleStyle: TextStyle = TextStyle.Default,
    val labelStyle: TextStyle = TextStyle.Default,
)
