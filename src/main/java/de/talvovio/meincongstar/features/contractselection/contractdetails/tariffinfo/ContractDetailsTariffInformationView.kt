/*
 * Renders the tariff information section of the contract details screen. It always draws a surface
 * with the tariff card. When the state enables it, an unlock hint and an external-link button are
 * added below. Unlike the postbox and retry sections, nothing here checks a visibility flag, so
 * the tariff card always appears and only the unlock block depends on uiState. The wrapper
 * collects the view model's state and passes handleEvent as the callback. The only event sent is
 * UnlockSimCard.
 */
package de.talvovio.meincongstar.features.contractselection.contractdetails.tariffinfo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.ButtonIconAlignment
import obfuscated.AccessibilityInfo
import obfuscated.AppTheme
import obfuscated.ButtonIcon
import obfuscated.FairButton
import obfuscated.FairSurface
import obfuscated.FairTheme
import obfuscated.FairVerticalSpacer
import obfuscated.InfoCard
import obfuscated.LocalViewModelOwner

/**
 * Displays a contract details tariff information card.
 */
@Composable
internal fun ContractDetailsTariffInformationView() {
    // Resolved from the owner supplied by LocalViewModelOwner, so this needs a provider of that
    // local higher in the composition.
    val viewModel by LocalViewModelOwner.current.viewModel(TariffInfoViewModel::class, null) {
        null
    }

    // Collection pauses below the STARTED lifecycle state, and every new value recomposes the card
    // and the unlock block.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    ContractDetailsTariffInformationContent(
        uiState = uiState,
        onEvent = viewModel::handleEvent
    )
}

/**
 * Displays a contract details tariff information card.
 */
@Composable
internal fun ContractDetailsTariffInformationContent(
    uiState: ContractDetailsTariffInformationUiState,
    onEvent: (ContractDetailsTariffInformationEvent) -> Unit
) {
    FairTheme {
        Column {
            FairSurface {
                TariffInformationCardContent(uiState = uiState)
            }

            // When unlockVisible is false, the column holds only the surface, with no spacer, hint
            // or button after it.
            if (uiState.unlockVisible) {
                val space = AppTheme.spacing
                // The spacer spans the full width and is sectionSpacing tall. It sits inside the
                // branch, so no gap is left under the surface when the unlock block is hidden.
                FairVerticalSpacer(modifier = Modifier.fillMaxWidth().height(space.sectionSpacing))

                // The accessibility descriptions are string literals rather than resources, unlike
                // the visible hint text.
                InfoCard(
                    text = stringResource(R.string.contract_details_unlock_info),
                    accessibilityInfo = AccessibilityInfo(
                        resourceIconDescription = "unlock sim icon",
                        textDescription = "unlock sim text"
                    )
                )

                // The icon is placed after the text with the theme's iconPadding. The click only
                // emits UnlockSimCard through onEvent.
                FairButton(
                    testTag = "unlock sim button",
                    text = stringResource(R.string.sim_card_secondary_button_unlock_card),
                    icon = ButtonIcon(
                        iconId = R.drawable.fair_external_link,
                        iconAlignment = ButtonIconAlignment.END,
                        padding = space.iconPadding
                    ),
                    onClick = { onEvent(ContractDetailsTariffInformationEvent.UnlockSimCard) },
                )
            }
        }
    }
}
