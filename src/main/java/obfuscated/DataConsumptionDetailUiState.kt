package obfuscated

import androidx.compose.ui.text.TextStyle

/**
 * State of the data consumption detail screen: one card per data pass, the selected pass first
 * in the backend's order.
 */
data class DataConsumptionDetailUiState(
    val items: List<DataConsumptionDetailItem>
)

/** One card: the pass's texts (null when the contract has no pass) and how its bar is drawn. */
data class DataConsumptionDetailItem(
    val multiCardData: MultiCardData?,
    val singleCardData: SingleCardData
)

/** Texts of one data pass. */
data class MultiCardData(
    val name: String,
    val value: String,
    val description: String,
    val progress: Float,
    val remaining: String,
    val timeRemaining: String?,
    val expires: String?,
    val speed: String?,
    val gbPlusInfo: String?,
    val updatedAt: String?,
    val updateFailed: Boolean
) {
    /** The dashboard card's form: title, the remaining volume and its unit, the initial volume and the remaining time. */
    constructor(
        title: String,
        mainSubtitle: String,
        subtitle: String,
        progress: Float,
        initialVolumeText: String,
        additionalColumnValue: String?,
    ) : this(title, initialVolumeText, subtitle, progress, mainSubtitle, additionalColumnValue, null, null, null, null, false)
}

/** Bar styles and flags of one data pass card. */
data class SingleCardData(
    val consumedBarStyle: TextStyle,
    val remainingBarStyle: TextStyle,
    val hasBookableDataPassesOption: Boolean,
    val summary: String?,
    val isSelectedPass: Boolean,
    val withLowDataWarning: Boolean,
    val withSpeedStepDownWarning: Boolean,
    val showTextOverGradient: Boolean
)
