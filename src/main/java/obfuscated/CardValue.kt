/*
 * Lays out a consumption card's value and unit side by side in a Row. Each text takes its style
 * from config, with the color swapped for the palette's text color, and the unit also gets start
 * padding.
 */
package obfuscated

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * Displays a piece of content for the consumption card. These types of
 * cards show large numbers and units
 */
@Composable
internal fun CardValueItem(
    value: String,
    unit: String?,
    type: CardType,
    description: String?,
    config: CardValueConfig,
    modifier: Modifier = Modifier
) {
    // Lowercased so the tags read '<type> card value <description>'. A null description appears as
    // the text null in the tag.
    val cardType = type.name.lowercase()
    Row(
        modifier = modifier,
        verticalAlignment = Ci.a.k
    ) {
        value.renderStyledText(
            style = config.valueConfig.copy(
                color = Colors.palette.textColor
            ),
            modifier = Modifier.testTag("$cardType card value $description")
        )

        unit.renderStyledText(
            style = config.unitConfig.copy(
                color = Colors.palette.textColor
            ),
            modifier = Modifier
                .padding(start = AppDimens.spacing.unitStartPadding)
                .testTag("$cardType card unit $description"),
            unit = ConsumptionCardContent.formatVolume(unit)
        )
    }
}
