/*
 * Renders text inside a full-width card whose background and inner padding come from
 * InfoCardDefaults, with the text colored by the isActive flag. The caller's modifier sizes and
 * places an outer Box, and the card fills that Box's width.
 */
package de.talvovio.meincongstar.core.ui.components.fairtheme.card

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import de.talvovio.meincongstar.core.util.html.Html as HtmlText

import obfuscated.FairColors
import obfuscated.FairTheme
import obfuscated.InfoCardDefaults

@Composable
fun InfoCard(
    modifier: Modifier = Modifier,
    text: String,
    testTag: String,
    isActive: Boolean
) {
    Box(modifier = modifier) {
        BaseCard(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            backgroundColor = InfoCardDefaults.colors.background,
            contentPadding = PaddingValues(InfoCardDefaults.dimensions.padding)
        ) {
            // True picks the active text color and false the inactive one; only the color of the
            // info text style is replaced.
            val textColor = when (isActive) {
                true -> FairColors.text.active
                else -> FairColors.text.inactive
            }

            // The test tag goes on the text node, not on the card, so tests find the text itself.
            HtmlText(
                text,
                FairTheme.typography.infoText.copy(color = textColor),
                modifier = Modifier
                    .padding(
                        horizontal = FairTheme.dimensions.paddingHorizontal,
                        vertical = FairTheme.dimensions.paddingVertical
                    )
                    .testTag(testTag),
            )
        }
    }
}
