/*
 * Shows the account header: an image, the msisdn, the contract name and a chevron in one clickable
 * area, with a separate postbox button beside it. ContractSelectionHeader gets
 * ContractSelectionHeaderViewModel from the current screen, passing the msisdn as an argument. It
 * collects the view model's uiState and hands it, with handleEvent, to
 * ContractSelectionHeaderContent. The content only reads the ui state and reports ContractClicked
 * or PostboxClicked through onEvent. Its four header children are placed by
 * ContractSelectionHeaderLayout, which depends on the order in which they are emitted.
 */
package de.talvovio.meincongstar.core.ui.components.fairtheme.contractselection

import android.os.Bundle
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.lifecycle.Lifecycle
import de.talvovio.meincongstar.R
import obfuscated.ContractSelectionHeaderUiState
import obfuscated.ContractSelectionTokens
import obfuscated.LifecycleEffect
import androidx.compose.foundation.isSystemInDarkTheme
import de.talvovio.meincongstar.core.ui.AbstractScreen
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.ui.LocalScreen
import de.talvovio.meincongstar.core.ui.components.fairClickable
import obfuscated.SpacingTokens
import obfuscated.rememberFocusRequesters

@Composable
fun ContractSelectionHeader(
    modifier: Modifier,
    msisdn: String? = null
) {
    // In inspection mode a fixed sample state is rendered with a no-op event handler, and the
    // early return keeps LocalScreen and the view model from being touched.
    if (LocalInspectionMode.current) {
        val preview = ContractSelectionHeaderUiState(
            msisdn = "0123 45678901 234 5678901 234567",
            contract = "9 Cent prepaid Tarif flex",
            avatar = null
        )

        ContractSelectionHeaderContent(preview, onEvent = {})
        return
    }

    // A null msisdn is passed to the view model's arguments unchanged.
    val arguments = { Bundle().apply { putString("argument_msisdn", msisdn) } }
    // The screen must be a BaseScreen or an AbstractScreen: the as? cast tries BaseScreen first,
    // and the plain as in the fallback throws for anything else.
    val screen = LocalScreen.current
    val viewModel by (screen as? BaseScreen)?.createViewModel(ContractSelectionHeaderViewModel::class, arguments)
        ?: (screen as AbstractScreen).createViewModel(ContractSelectionHeaderViewModel::class, argumentsProvider = arguments)

    // onResume is tied to the ON_RESUME lifecycle event, so it runs again whenever the screen
    // resumes, not only on first composition.
    LifecycleEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.onResume()
    }

    val uiState by viewModel.uiState.collectAsState()

    // The caller's modifier reaches the content only on this path; the inspection-mode branch
    // renders with the default Modifier.
    ContractSelectionHeaderContent(uiState, modifier, viewModel::handleEvent)
}

@Composable
internal fun ContractSelectionHeaderContent(
    uiState: ContractSelectionHeaderUiState,
    modifier: Modifier = Modifier,
    onEvent: (ContractSelectionHeaderEvent) -> Unit
) {
    // Dark mode switches the logo size and both text styles to their Dark token variants; the
    // avatar size and all colors are the same in both modes.
    val isDarkMode = isSystemInDarkTheme()
    val logoSize = if (isDarkMode) {
        ContractSelectionTokens.dimensions.logoSizeDark
    } else {
        ContractSelectionTokens.dimensions.logoSize
    }
    val headerDescription = stringResource(R.string.contract_selection_header_layout_desc)

    // Fades the msisdn and the contract in once a msisdn is known
    val visibility by animateFloatAsState(targetValue = if (uiState.msisdn.isNotEmpty()) 1f else 0f)

    // The header area and the postbox button each get a requester. The header's focusProperties
    // name the postbox as next, so moving focus forward from the header lands on the postbox, and
    // focusGroup on the Row keeps the two together during traversal.
    val focusRequesters = FocusRequester.rememberFocusRequesters()
    val headerFocus = focusRequesters.first
    val postboxFocus = focusRequesters.second

    // In the Layout's modifier chain the bottom padding comes after fairClickable, so the click
    // area includes that padding, and weight(1f) gives the header all width the postbox leaves.
    // The postbox image applies size before padding, so its padding shrinks the icon inside the
    // large spacing box instead of enlarging it.
    Row(modifier = modifier.focusGroup()) {
        // Logo or avatar, msisdn, contract and chevron, placed by ContractSelectionHeaderLayout
        Layout(
            modifier = Modifier
                .weight(1f)
                .testTag("test tag contract selection header")
                .semantics { contentDescription = headerDescription }
                .wrapContentHeight()
                .fairClickable(onClick = { onEvent(ContractSelectionHeaderEvent.ContractClicked) })
                .focusRequester(headerFocus)
                .focusProperties { next = postboxFocus }
                .padding(bottom = SpacingTokens.spacing.medium),
            measurePolicy = ContractSelectionHeaderLayout,
            content = {
                if (uiState.avatar == null) {
                    // Exactly one of the two images is emitted, so the image is always child 0 for
                    // ContractSelectionHeaderLayout, followed by the msisdn text (1), the contract
                    // text (2) and the chevron (3). The layout reads children by these indexes, so
                    // reordering or adding a child here changes what it measures. The logo applies
                    // size before padding, so its box stays logoSize and the top padding shrinks
                    // the drawn logo.
                    Image(
                        painter = painterResource(id = R.drawable.fair_talvovio_logo),
                        contentDescription = null,
                        modifier = Modifier
                            .size(logoSize)
                            .padding(top = ContractSelectionTokens.dimensions.imageTopPadding)
                            .testTag("test tag contract selection logo")
                    )
                } else {
                    // Here padding comes before size, so the avatar keeps a full avatarSize square
                    // with the top padding added above it; Crop fills that square and clip rounds
                    // its corners.
                    Image(
                        bitmap = uiState.avatar,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = ContractSelectionTokens.dimensions.imageTopPadding)
                            .size(ContractSelectionTokens.dimensions.avatarSize)
                            .clip(RoundedCornerShape(SpacingTokens.spacing.small))
                            .testTag("test tag contract selection avatar"),
                        contentScale = ContentScale.Crop
                    )
                }

                val msisdnStyle = if (isDarkMode) {
                    // Whatever color the chosen style carries, the copy below always replaces it
                    // with msisdnText; the contract style is likewise recolored with contractText.
                    ContractSelectionTokens.typography.msisdnDark
                } else {
                    ContractSelectionTokens.typography.msisdn
                }
                val msisdnDescription = stringResource(
                    R.string.contract_selection_header_msisdn_content_desc,
                    uiState.msisdn
                )
                Text(
                    text = uiState.msisdn,
                    modifier = Modifier
                        .alpha(visibility)
                        .padding(start = SpacingTokens.spacing.small)
                        .wrapContentWidth(Alignment.Start)
                        .clip(RoundedCornerShape(ContractSelectionTokens.dimensions.msisdnCornerRadius))
                        .background(
                            if (uiState.msisdn.isNotEmpty()) {
                                // The start padding sits outside the clip and background and the
                                // horizontal padding inside them, which gives the msisdn a rounded
                                // pill; with an empty msisdn the pill is transparent, so no empty
                                // shape shows before data arrives.
                                ContractSelectionTokens.colors.msisdnBackground
                            } else {
                                Color.Transparent
                            }
                        )
                        .padding(horizontal = SpacingTokens.spacing.small)
                        .testTag("contract selection phone number")
                        .semantics { contentDescription = msisdnDescription },
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = msisdnStyle.copy(color = ContractSelectionTokens.colors.msisdnText)
                )

                val contractStyle = if (isDarkMode) {
                    ContractSelectionTokens.typography.contractDark
                } else {
                    ContractSelectionTokens.typography.contract
                }
                val contractDescription = stringResource(
                    R.string.contract_selection_header_contract_description_content_desc,
                    uiState.contract
                )
                Text(
                    text = uiState.contract,
                    modifier = Modifier
                        .alpha(visibility)
                        .testTag("contract selection tariff")
                        .padding(start = ContractSelectionTokens.dimensions.contractStartPadding)
                        .wrapContentWidth(Alignment.Start)
                        .semantics { contentDescription = contractDescription },
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = contractStyle.copy(color = ContractSelectionTokens.colors.contractText)
                )

                Icon(
                    painter = painterResource(id = R.drawable.ic_chevron_down_cropped),
                    contentDescription = stringResource(R.string.contract_selection_header_icon_content_desc),
                    modifier = Modifier
                        .testTag("contract selection button")
                        .padding(start = SpacingTokens.spacing.small),
                    tint = if (uiState.contract.isNotEmpty()) {
                        // The chevron depends on the contract, not the msisdn: it is tinted once a
                        // contract name is present and is otherwise transparent but still
                        // measured, so the layout keeps its space.
                        ContractSelectionTokens.colors.contractText
                    } else {
                        Color.Transparent
                    }
                )
            }
        )

        // Postbox shortcut
        Image(
            painter = painterResource(id = R.drawable.ic_postbox),
            contentDescription = stringResource(R.string.contract_selection_header_postbox_content_desc),
            modifier = Modifier
                .testTag("contract selection postbox")
                .size(SpacingTokens.spacing.large)
                .padding(start = SpacingTokens.spacing.medium, bottom = SpacingTokens.spacing.medium)
                .focusRequester(postboxFocus)
                .fairClickable(onClick = { onEvent(ContractSelectionHeaderEvent.PostboxClicked) })
        )
    }
}
