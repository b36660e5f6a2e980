/*
 * Shows a card's subtitle, taking its text and tag prefix from CardState and styling it with the
 * theme's subtitle typography recoloured to the content color.
 */
package de.talvovio.meincongstar.features.consumption.component

import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

import obfuscated.AppTheme
import obfuscated.CardState

@Composable
fun SmsTelephonyCardSubtitle(
    data: CardState,
    testTagSuffix: String,
) {
    val contentDescription = formatConsumptionValue(data.subtitle)
    val testTagPrefix = data.type.name.lowercase()
    Text(
        text = data.subtitle,
        modifier = Modifier
            .semantics(mergeDescendants = false) {
                // Screen readers hear the subtitle as rewritten by formatConsumptionValue rather
                // than the raw text, and mergeDescendants false keeps it as this node's own
                // description.
                this.contentDescription = contentDescription
            }
            .wrapContentHeight(unbounded = true)
            .testTag("$testTagPrefix card subtitle $testTagSuffix"),
        style = AppTheme.typography.subtitle.copy(color = AppTheme.colors.contentColor)
    )
}
