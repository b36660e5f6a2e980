/*
 * Renders a telephony card's subtitle text. The subtitle is formatted as a volume string for the
 * semantics block, and the text is tagged with the lowercased card type and the caller's test tag.
 */
package obfuscated

import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

@ApiMarker
object CardSubtitle {

    @Composable
    fun subtitle(
        data: SmsTelephonyCardData,
        telephonyCardTestTag: String
    ) {
        val volumeDisplayString = ConsumptionCardContent.formatVolume(data.subtitle)
        val pickerType = data.type.name.lowercase()

        // The semantics block is remembered per formatted volume string, so it is rebuilt only
        // when that string changes.
        val semanticsBlock = remember(volumeDisplayString) { IndexedLambda(volumeDisplayString, 17) }
        val modifier = SemanticsModifiers.semantics(Modifier, false, semanticsBlock)
            .wrapContentWidth()
            .testTag("$pickerType card subtitle $telephonyCardTestTag")

        TextBlock.text(
            text = data.subtitle,
            modifier = modifier,
            style = AppDimens.typography.subtitle.copy(color = AppColors.palette.subtitleColor)
        )
    }
}
