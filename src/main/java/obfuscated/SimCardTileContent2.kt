/*
 * Composes a SIM card tile. A centered block shows an icon, a header with the card's label and
 * index, a row with the SIM type text and a status row, and an outlined administrate button themed
 * for a dark background follows it. The outer column spreads the block and the button apart
 * vertically. Every gap and size comes from the single Spacing value read at the start of the
 * outer column.
 */
package obfuscated

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import de.talvovio.meincongstar.R

@Composable
fun SimCardTileContent2(
    onAdministrateClick: () -> Unit,
    tileState: SimCard.TileState,
    index: Int,
    context: Context
) {
    // SpaceBetween together with fillMaxSize pushes the info block to the top of the tile and the
    // button to its bottom.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        val spacing = Spacing.default

        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Header
            TintedIcon(
                painter = drawablePainter(R.drawable.sim_card),
                contentDescription = null,
                modifier = Modifier.size(spacing.iconSize).testTag("simcard icon"),
                tint = IconTint.Default
            )
            VerticalSpacer(Modifier.height(spacing.sectionSpacing))
            SimCardHeader(
                label = tileState.simCard.label,
                index = index
            )
            VerticalSpacer(Modifier.height(spacing.labelSpacing))

            // Type
            val simCardType = tileState.simCard.type
            // The SIM type's display text is resolved through the Resources of the passed context.
            val resources = context.resources
            LabelValueRow(
                label = R.string.sim_card_tile_sim_type,
                identifier = "simcard type value",
                value = StringHolder(
                    value = simCardType.SimCardTypeText(resources)
                )
            )
            VerticalSpacer(Modifier.height(spacing.sectionSpacing))

            SimCardStatusRow(
                tileState
            )
        }

        VerticalSpacer(Modifier.height(spacing.sectionSpacing))

        prepareButtonTheme()
        // Clicks are forwarded to onAdministrateClick through a wrapping lambda, and the test tags
        // on the icon, type value and button identify those elements.
        FairThemeButton(
            text = StringResources.get(R.string.sim_item_view_manage),
            identifier = "simcard button administrate",
            modifier = Modifier.fillMaxWidth().padding(top = spacing.buttonTopPadding),
            variant = ButtonVariant.OUTLINED,
            theme = ButtonTheme.ON_DARK,
            onClick = { onAdministrateClick() }
        )
    }
}
