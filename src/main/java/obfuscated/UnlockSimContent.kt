/*
 * Draws the contract's SIM details inside a card, and adds an info box and an unlock button below
 * it only when contractState.isUnlockAvailable is true. The button passes Unit to onUnlockClick,
 * so the caller decides what unlocking does.
 */
package obfuscated

import de.talvovio.meincongstar.core.ui.components.fairtheme.button.ButtonIconAlignment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.talvovio.meincongstar.R

@Composable
internal fun UnlockSimContent(
    contractState: ContractState,
    onUnlockClick: (Unit) -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ContractCard {
            ContractDetails(
                simCardState = contractState
            )
        }
        // When unlocking is unavailable, nothing follows the card, not even the spacer, so the
        // column holds the card alone.
        if (contractState.isUnlockAvailable) {
            // This spacer separates the card from the unlock section with full-width section
            // spacing.
            SpacerBox(
                Modifier
                    .fillMaxWidth()
                    .height(AppDimens.spacing.sectionSpacing)
            )
            // The fixed test tag strings are how tests find these nodes, so renaming them requires
            // matching test changes.
            InfoBox(
                text = stringResource(R.string.contract_details_unlock_info),
                testTags = InfoTestTags(iconTag = "unlock sim icon", textTag = "unlock sim text")
            )
            // The external-link icon sits after the text and is padded from it by the icon
            // spacing.
            ButtonWithIcon(
                testTag = "unlock sim button",
                text = stringResource(R.string.sim_card_secondary_button_unlock_card),
                iconConfig = ButtonIconConfig(
                    icon = R.drawable.fair_external_link,
                    alignment = ButtonIconAlignment.END,
                    iconPaddingStart = AppDimens.spacing.iconSpacing
                ),
                onClick = { onUnlockClick(Unit) }
            )
        }
    }
}
