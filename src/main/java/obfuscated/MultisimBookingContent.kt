/*
 * Builds the body of a tile for booking a multi-SIM card. A plus icon and a centered title are
 * stacked in the middle, and a filled, always enabled button below them forwards taps to onClick.
 * Each element carries a test tag so UI tests can find it.
 */
package obfuscated

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import de.talvovio.meincongstar.R

/**
 * Returns a composable lambda instead of being composable itself, so callers can pass the result
 * straight in as slot content.
 */
fun MultisimBookingContent(
    onClick: () -> Unit
): @Composable () -> Unit = {
    Column(
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Weight 1 makes this column take all the height the button leaves, which centers the icon
        // and title in that space and keeps the button at the bottom.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The null content description leaves the icon out of accessibility. Its tint is
            // onPrimary copied with alpha 1, which drops any transparency in that color.
            Icon(
                modifier = Modifier
                    .size(AppDimens.spacing.iconSize)
                    .testTag("multisim booking plus icon"),
                painter = painterResource(R.drawable.ic_fair_plus),
                tint = lFairTheme.colors.onPrimary.copy(alpha = 1f),
                contentDescription = null
            )
            Spacer(Modifier.height(AppDimens.spacing.itemGap))
            // Marked as a heading for accessibility services; like the icon, its color is
            // onPrimary forced to full opacity.
            Text(
                modifier = Modifier
                    .semantics { heading() }
                    .testTag("multisim booking title"),
                text = stringResource(R.string.sim_card_tile_multisim),
                color = lFairTheme.colors.onPrimary.copy(alpha = 1f),
                textAlign = TextAlign.Center,
                style = AppDimens.typography.tileTitle
            )
        }
        // The let only binds the filled style. onClick is wrapped in a new lambda that calls the
        // passed callback.
        ButtonStyle2.FILLED.let { style ->
            FairThemeButtons.buttonLayout(
                modifier = Modifier
                    .fillMaxWidth(),
                testTag = "multisim booking button",
                style = style,
                text = stringResource(R.string.sim_card_book_multisim),
                enabled = true,
                onClick = { onClick() }
            )
        }
    }
}
