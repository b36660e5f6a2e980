/*
 * Composable that draws the ic_fair_arrow_right drawable tinted with the iconTint color. It
 * carries a test tag and passes AppDimens.spacing.iconSize through o0.n.
 */
package obfuscated

import androidx.compose.foundation.layout.o0
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import de.talvovio.meincongstar.R

@Composable
public fun PrepaidIconContent() {
    val modifier = o0.n(Modifier.testTag("prepaid balance card icon"), AppDimens.spacing.iconSize)
    PainterImage(PainterResources.load(R.drawable.ic_fair_arrow_right), null, modifier, colorFilter = ColorFilter.tint(CompanionHolder.colors.iconTint))
}
