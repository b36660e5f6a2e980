/*
 * Draws a telephony card overview, or nothing when data is null. The modifier is clipped to the
 * medium corner radius and passed through TagApplier.test with the action's label and click
 * handler. It is then tagged by card type, stretched to full width and set to merge descendant
 * semantics. ColorSelector then hosts OverviewCardContent with the same data, type, action and tag
 * prefix.
 */
package obfuscated

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import java.util.Locale

@GeneratedMarker
object OverviewCard {

    @Composable
    @JvmStatic
    fun showOverview(
        data: SmsTelephonyCardData?,
        modifier: Modifier,
        action: CardAction?,
    ) {
        data ?: return
        val smsDeliveryCardType = data.type
        // Locale.ROOT keeps the tag prefix independent of the device language; a type named DATA
        // yields the tag "data card main layout overview large".
        val smsDeliveryCardTypeTag = smsDeliveryCardType.name.lowercase(Locale.ROOT)
        val clippedModifier = modifier.clip(RoundedCornerShape(AppColors.cornerRadius.medium))
        val label = action?.label()
        val name = TagApplier.test(
            modifier = clippedModifier,
            label = label,
            onClick = action?.onClick,
        )
            .testTag("$smsDeliveryCardTypeTag card main layout overview large")
            .fillMaxWidth()
            .then(Modifier.semantics(mergeDescendants = true) { })
        ColorSelector(
            modifier = name,
        ) {
            OverviewCardContent(data, smsDeliveryCardType, action, smsDeliveryCardTypeTag)
        }
    }
}
