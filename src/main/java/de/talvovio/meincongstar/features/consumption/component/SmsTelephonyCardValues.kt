/*
 * Lays out a consumption value and its unit side by side in a Row, each as a
 * TextWithoutVerticalPadding. Both styles come from the supplied CardTextStyles with their color
 * replaced by the theme content color, and both tags share the type prefix and the caller's
 * suffix.
 */
package de.talvovio.meincongstar.features.consumption.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import de.talvovio.meincongstar.core.ui.components.fairtheme.TextWithoutVerticalPadding

import obfuscated.AppTheme
import obfuscated.CardTextStyles

@Composable
fun SmsTelephonyCardValues(
    value: String,
    unit: String,
    type: SmsTelephonyCardType,
    testTagSuffix: String,
    config: CardTextStyles,
    modifier: Modifier = Modifier
) {
    Row(modifier = modifier) {

        val testTagPrefix = type.name.lowercase()

        TextWithoutVerticalPadding(
            text = value,
            modifier = Modifier.testTag("$testTagPrefix card value $testTagSuffix"),
            style = config.valueStyle.copy(color = AppTheme.colors.contentColor),
        )
        // Only the unit gets a contentDescription from formatConsumptionValue, while the value is
        // read as shown, and the start padding keeps the unit apart from the value.
        TextWithoutVerticalPadding(
            text = unit,
            contentDescription = formatConsumptionValue(unit),
            modifier = Modifier
                .padding(start = AppTheme.spacing.unitPadding)
                .testTag("$testTagPrefix card unit $testTagSuffix"),
            style = config.unitStyle.copy(color = AppTheme.colors.contentColor),
        )
    }
}
