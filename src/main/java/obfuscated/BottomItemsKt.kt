/*
 * Draws the lower part of a navigation drawer: a scrollable column with rounded top corners that
 * holds a list of entries and, below it, a logout button. BottomItems lays out the entries and the
 * button and sends their clicks to BottomItemsActions. BottomItem draws one entry as a row with a
 * tinted icon and a one-line title. Focus is fenced at both ends, so moving up from the first
 * entry or down from the logout button goes nowhere. Each entry tracks its own focus through an
 * interaction source and uses it to pick its colour.
 */
package obfuscated

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.LocalClickDebouncer

@Composable
fun BottomItems(
    uiState: BottomItemsUiState,
    logoutButtonFocusRequester: FocusRequester,
    modifier: Modifier,
    actions: BottomItemsActions,
) {
    // Only the top corners are rounded, and clip comes before background so the fill follows the
    // rounded shape.
    val cornerRadius = DrawerTheme.dimens.cornerRadius
    val modifier2 = modifier
        .verticalScroll(rememberScrollState())
        .fillMaxSize()
        .clip(RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius))
        .background(DrawerTheme.colors.background)
    val dimens = AppTheme.dimens
    // Spreads the entry list and the logout button with SpaceEvenly, below an extra-large top
    // padding.
    Column(
        modifier = modifier2.padding(top = dimens.spacingXLarge),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(dimens.spacingLarge),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val items = uiState.items
            // Each entry gets its own click lambda that captures that item, so onItemClick learns
            // which one was pressed; an empty list draws only the logout button.
            items.forEachIndexed { i, item ->
                // Focus must not leave the list upwards from the first entry.
                val itemModifier = if (i == 0) {
                    Modifier.focusProperties { up = FocusRequester.Cancel }
                } else {
                    Modifier
                }

                BottomItem(
                    item = item,
                    modifier = itemModifier,
                    onClick = { actions.onItemClick(item) },
                )
            }
        }
        // The caller owns logoutButtonFocusRequester and can move focus here; cancelling down
        // keeps focus from leaving the drawer past this last element.
        LogoutButton(
            modifier = Modifier
                .focusRequester(logoutButtonFocusRequester)
                .focusProperties { down = FocusRequester.Cancel },
            onClick = { actions.onLogoutClick() },
        )
    }
}

/**
 * Draws one entry; the row itself is the clickable element, with button semantics and no ripple,
 * and clicks go through the click debouncer rather than straight to onClick.
 */
@Composable
fun BottomItem(
    item: BottomItem,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    val title = stringResource(item.title)
    val clickDebouncer = LocalClickDebouncer.current
    // One remembered interaction source is given to clickable and also read for focus, so the tint
    // follows the row's own focus.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    val dimens = AppTheme.dimens

    Row(
        modifier = modifier
            .testTag("test tag bottom item $title")
            .fillMaxWidth()
            .padding(horizontal = dimens.spacingLarge)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { clickDebouncer.process(onClick) },
            )
            .semantics { role = Role.Button },
        verticalAlignment = Alignment.Bottom,
    ) {
        val navTitle = stringResource(item.title)
        // Icon and title share this colour, which switches to the selected colour while the row is
        // focused.
        val color = if (isFocused) {
            DrawerTheme.colors.selectedContent
        } else {
            DrawerTheme.colors.content
        }

        // Items that open an external link show their own icon and announce the link.
        val externalIcon = item.externalLinkHint
        val icon = externalIcon ?: item.icon
        // For a title X the description reads "Navigation zu X"; with an external-link hint, the
        // external-link string is appended after a comma.
        val navigationDescription = "Navigation zu $navTitle"
        val contentDesc = if (externalIcon != null) {
            "$navigationDescription, ${stringResource(R.string.content_description_external_link)}"
        } else {
            navigationDescription
        }

        Image(
            painter = painterResource(icon),
            contentDescription = contentDesc,
            modifier = Modifier
                .size(dimens.spacingLarge)
                .testTag("test tag bottom icon $navTitle"),
            colorFilter = ColorFilter.tint(color),
        )
        Spacer(Modifier.width(dimens.spacingMedium))
        // The title is capped at one line and ends in an ellipsis when it is too long; its test
        // tag is the bare title.
        Text(
            text = navTitle,
            modifier = Modifier.testTag(navTitle).textAccessibility(null),
            color = color,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = DrawerTheme.typography.item,
        )
    }
}
