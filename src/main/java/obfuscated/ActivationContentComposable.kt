/*
 * Shows an activation section as one centered column built from the given state: a header badge
 * and an info title always appear, then the needed-info section, an action button, a disclaimer
 * and a two-part notice appear only when their state flags are set. Blocks are laid out in the
 * order written, so each shown block stacks below the ones before it. The state is only read here.
 * The only way out is onActionClick, which is passed to the button inside a remembered wrapper.
 */
package obfuscated

import de.talvovio.meincongstar.core.ui.components.fairtheme.button.ButtonIconAlignment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import de.talvovio.meincongstar.R

@Composable
fun ActivationContentComposable(
    state: ActivationState,
    onActionClick: Function1<*, *>
) {
    Column(
        verticalArrangement = Arrangement.d,
        horizontalAlignment = Alignment.a.n
    ) {
        IconTextBadge(
            state.headerText,
            "activation header text",
            "activation header text"
        )

        ActivationTitle(
            text = state.infoText,
            modifier = Modifier.testTag("activation info text")
        )

        if (state.showNeededInfo) {
            WhatYouNeedSection()
        }

        if (state.showActionButton) {
            ContractActionButton(
                text = state.actionButtonText,
                testTag = "needed for activation action button",
                icon = state.actionButtonIcon?.let { ButtonIcon(it, ButtonIconAlignment.AFTER_TEXT) },
                modifier = Modifier.padding(top = AppDimens.spacing.sectionSpacing),
                onClick = remember(onActionClick) { SharedLambda(19, onActionClick) }
            )
        }

        if (state.showDisclaimer) {
            DisclaimerImage(
                text = stringResource(R.string.contract_details_activation_disclaimer),
                modifier = Modifier.padding(top = AppDimens.spacing.sectionSpacing),
                description = ImageDescription(
                    imageText = "activation disclaimer image",
                    textText = "activation disclaimer text"
                ),
                icon = R.drawable.fair_info_circle_outlined,
                style = AppDimens.typography.caption.copy(color = AppDimens.colors.text)
            )
        }

        // Both texts come from string resources, not from the state, and each gets bottom spacing
        // so the two lines stay apart.
        if (state.activationTriggered) {
            Text(
                text = stringResource(R.string.contract_details_activation_triggered_headline),
                modifier = Modifier
                    .testTag("activation triggered header text")
                    .padding(bottom = AppDimens.spacing.textSpacing),
                style = AppDimens.typography.headline.copy(color = AppDimens.colors.text)
            )
            Text(
                text = stringResource(R.string.contract_details_activation_triggered_info_text),
                modifier = Modifier
                    .testTag("activation triggered info text")
                    .padding(bottom = AppDimens.spacing.textSpacing),
                style = AppDimens.typography.body.copy(color = AppDimens.colors.text)
            )
        }
    }
}
