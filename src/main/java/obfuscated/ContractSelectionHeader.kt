/*
 * Renders the contract selection header row: a tappable block holding a logo or avatar, the title
 * text, the label text and a chevron, followed by a separate postbox image.
 * ContractSelectionHeader either passes fixed sample state in inspection mode or gets a
 * ContractSelectionHeaderViewModel, calls its onResume on resume and collects its uiState. It then
 * hands that state and the view model's handleEvent to ContractSelectionHeaderContent. The content
 * keeps no data of its own apart from a fade animation and two focus requesters. Taps on the block
 * send ChevronTapped, and taps on the postbox send PostboxTapped.
 */
package obfuscated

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
import androidx.compose.ui.graphics.RectangleShape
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
import de.talvovio.meincongstar.core.ui.components.fairtheme.contractselection.ContractSelectionHeaderEvent

/**
 * The modifier is only applied on the live path, because the inspection-mode branch calls the
 * content without it. The label is never read here and only reaches lazyViewModel through its
 * trailing lambda.
 */
@Composable
fun ContractSelectionHeader(
    modifier: Modifier,
    label: String? = null,
) {
    // Layout previews run in inspection mode and get fixed sample state with a no-op event
    // handler, so no view model is created there.
    if (LocalInspectionMode.current) {
        // Sample data shown in inspection mode
        ContractSelectionHeaderContent(
            uiState = ContractSelectionHeaderUiState("0100 00000000", "9 Cent prepaid Tarif flex", null),
            onEvent = {},
        )
    } else {
        val viewModelHost = LocalViewModelHost.current
        val viewModel = viewModelHost.lazyViewModel(ContractSelectionHeaderViewModel::class, null) { label }
        OnLifecycleEvent(Lifecycle.Event.ON_RESUME) {
            // Runs each time the ON_RESUME lifecycle event is reported, so the view model can
            // refresh whenever the screen comes back to the foreground.
            viewModel.value.onResume()
        }
        // Collecting the flow as state makes every new uiState emission recompose this composable
        // with the latest title, label and avatar.
        val uiState by viewModel.value.uiState.collectAsState()

        // handleEvent is passed as a method reference, so every ContractSelectionHeaderEvent
        // raised by the content reaches the view model unchanged.
        ContractSelectionHeaderContent(
            uiState = uiState,
            modifier = modifier,
            onEvent = viewModel.value::handleEvent,
        )
    }
}

/**
 * Takes all data from uiState and sends every user action out through onEvent. This is why the
 * same function can render sample state in previews.
 */
@Composable
fun ContractSelectionHeaderContent(
    uiState: ContractSelectionHeaderUiState,
    modifier: Modifier = Modifier,
    onEvent: (ContractSelectionHeaderEvent) -> Unit,
) {
    val isDark = isDarkTheme()
    // The dark-theme size only affects the default logo, because an avatar always uses avatarSize
    // whatever the theme.
    val logoSize =
        if (isDark) {
            ContractSelectionHeaderDefaults.dimensions.logoSizeDark
        } else {
            ContractSelectionHeaderDefaults.dimensions.logoSize
        }

    val layoutDesc = stringResource(id = R.string.contract_selection_header_layout_desc)
    val protocolTitle = uiState.title
    // The target is 1 when the title has text and 0 when it is empty, and both the title and the
    // label text use this alpha. For example, a title changing from "" to "0100 00000000" animates
    // both from invisible to fully visible. The chevron does not use this alpha and is hidden by a
    // transparent tint when the label is empty.
    val protocolTitleAlpha by animateFloatAsState(
        targetValue = if (protocolTitle.isNotEmpty()) 1f else 0f,
    )

    // One requester belongs to the tappable header block and the other to the postbox. The
    // header's focusProperties sets next to the postbox requester, so forward focus goes from the
    // block to the postbox.
    val focusRequesters = FocusRequester.rememberFocusRequesters()
    val headerFocusRequester = focusRequesters.first.value
    val postboxFocusRequester = focusRequesters.second.value

    // focusGroup keeps the header block and the postbox together as one unit during focus
    // traversal.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier.focusGroup(),
    ) {
        val spacing = AppTheme.spacing

        // ContractSelectionHeaderMeasurePolicy receives the children in the order image, title
        // text, label text, chevron. Reordering them below changes what the policy measures at
        // each position. weight(1f) gives the block all the width the postbox leaves.
        Layout(
            modifier =
                Modifier
                    .weight(1f)
                    .testTag("test tag contract selection header")
                    .semantics {
                        // Gives the whole tappable block a single layout description, and each
                        // child inside keeps its own description.
                        contentDescription = layoutDesc
                    }.wrapContentHeight()
                    .themedClickable(
                        onClick = {
                            onEvent(ContractSelectionHeaderEvent.ChevronTapped)
                        },
                    ).focusRequester(headerFocusRequester)
                    .focusProperties { next = postboxFocusRequester }
                    .padding(bottom = spacing.medium),
            measurePolicy = ContractSelectionHeaderMeasurePolicy,
            content = {
                if (uiState.avatarBitmap == null) {
                    // Without an avatar bitmap, the app logo is shown at the theme-dependent
                    // logoSize.
                    Image(
                        painter = painterResource(id = R.drawable.fair_talvovio_logo),
                        contentDescription = null,
                        modifier =
                            Modifier
                                .size(logoSize)
                                .padding(top = ContractSelectionHeaderDefaults.dimensions.iconTopPadding)
                                .testTag("test tag contract selection logo"),
                    )
                } else {
                    // The avatar is cropped to fill avatarSize and clipped to small rounded
                    // corners. Here padding comes before size, while the logo applies size first.
                    // As a result, the top padding sits outside the avatar's size but inside the
                    // logo's.
                    Image(
                        bitmap = uiState.avatarBitmap,
                        contentDescription = null,
                        modifier =
                            Modifier
                                .padding(top = ContractSelectionHeaderDefaults.dimensions.iconTopPadding)
                                .size(ContractSelectionHeaderDefaults.dimensions.avatarSize)
                                .clip(RoundedCornerShape(spacing.small))
                                .testTag("test tag contract selection avatar"),
                        contentScale = ContentScale.Crop,
                    )
                }

                val typography = ContractSelectionHeaderDefaults.typography
                val dimensions = ContractSelectionHeaderDefaults.dimensions
                val colors = ContractSelectionHeaderDefaults.colors

                val phoneNumberStyle = if (isDark) typography.phoneNumberDark else typography.phoneNumber
                val phoneNumberDesc =
                    stringResource(id = R.string.contract_selection_header_msisdn_content_desc, protocolTitle)
                Text(
                    text = protocolTitle,
                    modifier =
                        Modifier
                            .alpha(protocolTitleAlpha)
                            .padding(start = spacing.small)
                            .wrapContentWidth(Alignment.Start)
                            .clip(RoundedCornerShape(dimensions.phoneNumberCornerRadius))
                            .background(
                                color =
                                    if (protocolTitle.isNotEmpty()) {
                                        // The pill background is drawn only when there is a title,
                                        // so an empty title never shows an empty colored pill
                                        // while it fades.
                                        colors.phoneNumberBackground
                                    } else {
                                        Color.Transparent
                                    },
                                shape = RectangleShape,
                            ).padding(horizontal = spacing.small)
                            .testTag("contract selection phone number")
                            .semantics {
                                // Screen readers get the formatted description with the title
                                // embedded in it, not just the raw text.
                                contentDescription = phoneNumberDesc
                            },
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = phoneNumberStyle.copy(color = colors.phoneNumberText),
                )

                val tariffStyle = if (isDark) typography.tariffDark else typography.tariff
                val tariff = uiState.label
                val tariffDesc =
                    stringResource(id = R.string.contract_selection_header_contract_description_content_desc, tariff)
                Text(
                    text = tariff,
                    modifier =
                        Modifier
                            .alpha(protocolTitleAlpha)
                            .testTag("contract selection tariff")
                            .padding(start = dimensions.tariffStartPadding)
                            .wrapContentWidth(Alignment.Start)
                            .semantics {
                                // The label text is announced through its own formatted
                                // description, which embeds the label value.
                                contentDescription = tariffDesc
                            },
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = tariffStyle.copy(color = colors.tariffText),
                )

                Icon(
                    painter = painterResource(id = R.drawable.ic_chevron_down_cropped),
                    contentDescription = stringResource(id = R.string.contract_selection_header_icon_content_desc),
                    modifier =
                        Modifier
                            .testTag("contract selection button")
                            .padding(start = spacing.small),
                    tint = if (tariff.isNotEmpty()) colors.tariffText else Color.Transparent,
                )
            },
        )

        // The postbox sits outside the weighted Layout, so it keeps spacing.iconSize and uses
        // plainClickable, unlike the themedClickable on the header block. It is the next focus
        // target after the header.
        Image(
            painter = painterResource(id = R.drawable.ic_postbox),
            contentDescription = stringResource(id = R.string.contract_selection_header_postbox_content_desc),
            modifier =
                Modifier
                    .testTag("contract selection postbox")
                    .size(spacing.iconSize)
                    .padding(start = spacing.medium, bottom = spacing.medium)
                    .focusRequester(postboxFocusRequester)
                    .plainClickable(
                        onClick = {
                            onEvent(ContractSelectionHeaderEvent.PostboxTapped)
                        },
                    ),
        )
    }
}
