package obfuscated

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import de.talvovio.meincongstar.R

/** The data consumption card's arrow to its details; [title] names the card ("overview small"/"overview large"). */
@Composable
fun DataConsumptionTitleArrow(title: String) {
    Image(
        modifier = Modifier.testTag("data consumption card header icon $title").padding(AppTheme.spacing.large),
        painter = painterResource(R.drawable.ic_fair_arrow_right),
        contentDescription = null,
        colorFilter = ColorFilter.tint(FairTheme.colors.secondaryVariant),
    )
}

/** Content colours of the secondary (placeholder) look. */
class SecondaryColors(val content: Color) {
    companion object {
        val standard: SecondaryColors get() = SecondaryColors(AppTheme.colors.secondary)
    }
}
