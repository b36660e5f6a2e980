package obfuscated

import androidx.compose.ui.text.TextStyle
import de.talvovio.meincongstar.features.consumption.component.SmsTelephonyCardType

/**
 * What an SMS/telephony dashboard card shows: its title, the subtitle under the figures, the
 * figures ([values]), the styles of value and unit, whether it leads to its details, and instead
 * of figures an [error]; [hint] (offline, not fresh) and [validityDate] below.
 */
data class CardState(
    val type: SmsTelephonyCardType,
    val title: String,
    val subtitle: String,
    val values: ProgressInfo?,
    val config: CardTextStyles,
    val isButtonEnabled: Boolean = false,
    val error: CardErrorInfo? = null,
    val hint: String? = null,
    val validityDate: String? = null,
)

/** The card's figure ([label], e.g. the remaining count) with its [unit] and the bar's fill (0..1, none without a bar). */
data class ProgressInfo(
    val label: String?,
    val unit: String?,
    val progress: Float?,
)

data class CardTextStyles(
    val valueStyle: TextStyle,
    val unitStyle: TextStyle,
)

data class CardErrorInfo(
    val title: String,
    val subtitle: String?,
)
