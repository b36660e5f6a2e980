package de.talvovio.meincongstar.features.fixedcontractpassword

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.LocalToolbarScreen
import de.talvovio.meincongstar.core.ui.components.fairtheme.card.InfoBox
import de.talvovio.meincongstar.core.ui.components.fairtheme.card.InfoBoxButton
import de.talvovio.meincongstar.core.ui.components.fairtheme.card.InfoBoxTags
import de.talvovio.meincongstar.core.ui.components.fairtheme.misc.DefaultSkeletonStyle
import de.talvovio.meincongstar.core.ui.components.fairtheme.misc.SkeletonLayout

@Composable
internal fun FixedContractPasswordView() {
    val viewModel by LocalToolbarScreen.current.viewModels<FixedContractPasswordCardViewModel>()

    val state = viewModel.state.collectAsState().value
    // Nothing is drawn while idle, not even the skeleton, so the card takes no space until loading
    // starts.
    if (state == FixedContractPasswordState.Idle) return

    // The skeleton animates only while loading; in the router setup state it stays static and
    // shows the card content.
    SkeletonLayout(
        isLoading = state is FixedContractPasswordState.Loading,
        isStatic = state is FixedContractPasswordState.RouterSetupRequired,
        DefaultSkeletonStyle,
    ) {
        FixedContractPasswordCard {
            // The button only navigates in the router setup state; in any other state the click
            // does nothing.
            if (state is FixedContractPasswordState.RouterSetupRequired) {
                viewModel.navigator.navigate("router_setup")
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
        description = stringResource(R.string.fixed_contract_password_card_description),
        tags = InfoBoxTags(
            container = "fixed_contract_password_info_box",
            icon = "fixed_contract_password_info_box_icon",
            title = "fixed_contract_password_info_box_title",
            description = "fixed_contract_password_info_box_description",
            button = "fixed_contract_password_info_box_button",
        ),
        icon = R.drawable.ic_fair_warning_on_dark,
        button = InfoBoxButton(
            text = stringResource(R.string.fixed_contract_password_card_button),
            onClick = onButtonClick,
        ),
        title = title,
    )
}
