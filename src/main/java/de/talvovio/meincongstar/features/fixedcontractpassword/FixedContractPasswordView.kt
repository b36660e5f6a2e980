package de.talvovio.meincongstar.features.fixedcontractpassword

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.LocalScreen
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.PrimaryButton
import de.talvovio.meincongstar.core.ui.components.fairtheme.card.InfoBox
import de.talvovio.meincongstar.core.ui.components.fairtheme.misc.SkeletonLayout
import de.talvovio.meincongstar.core.ui.viewModels
import obfuscated.InfoBoxTags

@Composable
internal fun FixedContractPasswordView() {
    val viewModel by LocalScreen.current.viewModels<FixedContractPasswordCardViewModel>()

    val state = viewModel.uiState.collectAsState().value
    // Nothing is drawn while invisible, not even the skeleton, so the card takes no space until loading
    // starts.
    if (state == FixedContractPasswordCardState.Invisible) return

    // The skeleton shows only while loading; in the visible (router setup) state the card
    // content shows.
    SkeletonLayout(
        showSkeleton = state == FixedContractPasswordCardState.Loading,
        showContent = state == FixedContractPasswordCardState.Visible,
    ) {
        FixedContractPasswordCard {
            // The button only navigates in the visible (router setup) state; in any other state the click
            // does nothing.
            if (state == FixedContractPasswordCardState.Visible) {
                viewModel.navController.navigate("router_setup")
            }
        }
    }
}

@Composable
internal fun FixedContractPasswordCard(
    onButtonClick: () -> Unit,
) {
    // The title is resolved here once and passed to the info box like the other strings.
    val title = stringResource(R.string.fixed_contract_password_card_title)
    InfoBox(
        text = stringResource(R.string.fixed_contract_password_card_description),
        tags = InfoBoxTags(
            iconTestTag = "fixed_contract_password_info_box_icon",
            descriptionTestTag = "fixed_contract_password_info_box_description",
            index = 0,
        ),
        icon = R.drawable.ic_fair_warning_on_dark,
        bottomContent = {
            PrimaryButton(
                text = stringResource(R.string.fixed_contract_password_card_button),
                testTag = "fixed_contract_password_info_box_button",
                onClick = onButtonClick,
            )
        },
        header = title,
    )
}
