/*
 * Renders a DetailState as one column: the title always shows, and while loading a spinner
 * replaces everything below it. Every nullable field is left out when it is null, so the view
 * model shapes the card by setting fields to null. The only event sent from here is the usage
 * button's.
 */
package de.talvovio.meincongstar.features.consumption.balance

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.consumption.component.SmsTelephonyDetailCardEvent
import obfuscated.AppTheme
import obfuscated.DetailState

/**
 * The SMS/telephony detail card: title, the figure with the included volume and its bar, usage,
 * estimated usage, last update, the hint, and the usage button, which reports
 * [SmsTelephonyDetailCardEvent.ShowUsageAggregation].
 */
@Composable
fun DetailBody(
    uiState: DetailState,
    onEvent: (SmsTelephonyDetailCardEvent) -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(top = AppTheme.spacing.itemTop).testTag("sms telephony detail card")) {
        Text(uiState.title, style = uiState.titleStyle, modifier = Modifier.testTag("sms telephony detail card header text"))
        if (uiState.isLoading) {
            CircularProgressIndicator(Modifier.padding(top = AppTheme.spacing.medium))
            // Leaves only the Column's lambda, so nothing below the spinner is composed.
            return@Column
        }
        uiState.value?.let { Text(it, style = AppTheme.typography.headline3, modifier = Modifier.testTag("sms telephony detail card value")) }
        uiState.description?.let { Text(it, style = uiState.labelStyle) }
        // Expected as a fraction, such as 0.7 for 70 of 100.
        uiState.progress?.let {
            LinearProgressIndicator(
                progress = { it },
                modifier = Modifier.fillMaxWidth().padding(vertical = AppTheme.spacing.extraSmall),
            )
        }
        // The captions appear in this fixed order, usage first and hint last, with null ones
        // dropped.
        listOfNotNull(uiState.usageText, uiState.estimatedText, uiState.lastUpdate, uiState.hint)
            .forEach { Text(it, style = AppTheme.typography.caption) }
        // In uiState this flag is already combined with the view model's usageButtonVisible.
        if (uiState.showUsageButton) {
            OutlinedButton(
                onClick = { onEvent(SmsTelephonyDetailCardEvent.ShowUsageAggregation) },
                modifier = Modifier.padding(top = AppTheme.spacing.medium).testTag("sms telephony detail card connection data"),
            ) {
                Text(stringResource(R.string.consumption_prepaid_show_usage_aggregation))
            }
        }
    }
}
