/*
 * Composable that renders the small overview data pass card, drawing DataVolumeContent inside a
 * ColorSelector that carries a test tag.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import obfuscated.ColorSelectorComposables
import obfuscated.Cx5
import obfuscated.DataConsumptionCardState
import obfuscated.JI1

@Composable
fun DataPassCard(
    cardState: DataConsumptionCardState?,
    dataPass: JI1,
    modifier: Modifier,
    usage: Cx5?,
) {
    // The concatenation gives the tag "data pass card overview small".
    val modifier2 = modifier.testTag("data pass card " + "overview small")
    ColorSelectorComposables.ColorSelector(
        modifier2,
    ) {
        DataVolumeContent(usage, dataPass, cardState)
    }
}
