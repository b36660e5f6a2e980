/*
 * Draws the right-arrow drawable of the prepaid balance card, tinted with the primary text color,
 * padded by the small spacing and tagged for UI tests.
 */
package obfuscated

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import de.talvovio.meincongstar.R

/**
 * Arrow icon of the prepaid balance card.
 */
@Composable
fun PrepaidBalanceIconContent(contentDescription: String) {
    Image(
        modifier = Modifier
            .padding(AppDimens.spacing.s)
            .testTag("prepaid balance card icon")
            .semantics {
                // Screen readers get this parameter through semantics, because the Image's own
                // contentDescription is null.
                this.contentDescription = contentDescription
            },
        painter = painterResource(id = R.drawable.ic_fair_arrow_right),
        colorFilter = ColorFilter.tint(AppColors.v2.textPrimary),
        contentDescription = null
    )
}
