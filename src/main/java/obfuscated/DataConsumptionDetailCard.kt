package obfuscated

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * One data pass on the detail screen: name, remaining volume of the initial volume with its bar,
 * the remaining time, the speed and the hints; a card without pass texts shows only the summary.
 */
@Composable
fun DataConsumptionCard(
    multiCardData: MultiCardData?,
    singleCardData: SingleCardData,
    testTag: String = "data consumption card",
    isLoading: Boolean = false,
    footer: (@Composable () -> Unit)? = null,
    topAppBarAction: CardIcon? = null,
    onClick: () -> Unit,
) {
    Column(Modifier.fillMaxWidth().testTag(testTag).clickable(enabled = !isLoading, onClick = onClick)) {
        // The dashboard card's corner icon: the detail arrow, or the edit mode's remove/add action.
        topAppBarAction?.let { action ->
            Box(Modifier.align(Alignment.End).clickable(enabled = action.onClick != null) { action.onClick?.invoke() }) { action.icon() }
        }
        singleCardData.summary?.let { Text(it, style = AppTheme.typography.caption) }
        if (multiCardData != null) {
            Text(multiCardData.name, style = singleCardData.consumedBarStyle)
            Text("${multiCardData.remaining} ${multiCardData.description}".trim(), style = singleCardData.consumedBarStyle)
            Text(multiCardData.value, style = singleCardData.remainingBarStyle)
            LinearProgressIndicator(
                progress = { multiCardData.progress },
                // An unlimited pass's bar carries the fixed tag of the unlimited day pass progress.
                modifier = Modifier.fillMaxWidth().padding(vertical = AppTheme.spacing.extraSmall)
                    .then(if (singleCardData.showTextOverGradient) Modifier.testTag("unlimited daypass progress indicator") else Modifier),
                color = singleCardData.consumedBarStyle.color,
            )
            listOfNotNull(
                multiCardData.timeRemaining,
                multiCardData.expires,
                multiCardData.speed,
                multiCardData.gbPlusInfo,
                multiCardData.updatedAt,
            ).forEach { Text(it, style = AppTheme.typography.caption) }
        }
        footer?.invoke()
    }
}
