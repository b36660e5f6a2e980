/*
 * Builds a dialog for choosing an avatar. AvatarSelector wraps a DialogSurface column around two
 * parts: an optional centered strip of recommended avatar images, and below it one AvatarButton
 * per AvatarOption. Clicking a strip image runs that item's own onClick. Clicking a button passes
 * the matching option to the selection listener, if one is given. Each button places a tinted icon
 * and its label side by side with a ConstraintLayout.
 */
package de.talvovio.meincongstar.core.ui.components.fairtheme.dialog

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import de.talvovio.meincongstar.R
import obfuscated.AppTheme
import obfuscated.AvatarItem
import obfuscated.AvatarOption
import obfuscated.AvatarSelectionListener
import obfuscated.DialogSurface
import obfuscated.Dimens
import obfuscated.HorizontalSpacer
import obfuscated.VerticalSpacer
import obfuscated.customClickable

// Row of avatar images, each clickable and separated by a spacer.
@Composable
private fun AvatarStrip(
    items: ArrayList<AvatarItem>,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = Dimens.current.contentPadding),
        horizontalArrangement = Arrangement.Center,
    ) {
        // The index feeds both the test tag and the spoken description, so the third image is
        // tagged "avatar item 2" and its description gets " 2" appended.
        items.forEachIndexed { index, item ->
            Image(
                modifier = Modifier
                    .clip(RoundedCornerShape(Dimens.current.cornerRadius))
                    .size(Dimens.current.avatarSize)
                    .customClickable(onClick = { item.onClick() })
                    .testTag("avatar item $index"),
                bitmap = item.bitmap.asImageBitmap(),
                contentDescription = stringResource(R.string.contract_selection_avatar_description) + " $index",
                contentScale = ContentScale.Crop,
            )
            // A spacer goes only after an item that does not equal the list's last element. For
            // three distinct items this gives two spacers, and an earlier item equal to the last
            // one gets none. An empty list never reaches last(), because the loop body does not
            // run.
            if (items.last() != item) {
                HorizontalSpacer(Dimens.current.contentPadding)
            }
        }
        // This sits inside the Row after all images, so it is added even when the list is empty.
        VerticalSpacer(Dimens.current.contentPadding)
    }
}

@Composable
fun AvatarSelector(
    avatarItems: List<AvatarOption>,
    recommendedItems: ArrayList<AvatarItem>?,
    onSelected: AvatarSelectionListener?,
) {
    DialogSurface {
        Column {
            // A null list hides the strip entirely, while an empty list still draws the padded
            // row.
            if (recommendedItems != null) {
                AvatarStrip(items = recommendedItems)
            }
            // Buttons keep the list's order, and each click closes over its own option. With a
            // null listener a click does nothing.
            avatarItems.forEach { option ->
                AvatarButton(
                    buttonText = option.buttonText,
                    onClick = { onSelected?.onAvatarSelected(option) },
                    testTag = option.testTag,
                    icon = option.icon,
                )
            }
        }
    }
}

@Composable
fun AvatarButton(
    buttonText: String,
    onClick: (() -> Unit)?,
    testTag: String,
    @DrawableRes icon: Int,
) {
    // The whole padded, full-width box is the click target, and a null onClick is ignored rather
    // than failing.
    Box(
        modifier = Modifier
            .customClickable(onClick = { onClick?.invoke() })
            .padding(Dimens.current.contentPadding)
            .fillMaxWidth(),
    ) {
        ConstraintLayout {
            val (iconRef, textRef) = createRefs()

            Image(
                modifier = Modifier
                    .padding(start = Dimens.current.iconPadding)
                    .testTag("$testTag avatar icon")
                    .size(Dimens.current.iconSize)
                    .constrainAs(iconRef) {
                        // Linking both top and bottom to the parent centers the icon vertically at
                        // the start edge.
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    },
                painter = painterResource(id = icon),
                contentDescription = buttonText,
                colorFilter = ColorFilter.tint(AppTheme.colors.iconColor),
            )

            Text(
                modifier = Modifier
                    .testTag("$testTag avatar button")
                    .padding(start = Dimens.current.contentPadding)
                    .constrainAs(textRef) {
                        // The text starts at the icon's end plus contentPadding and is vertically
                        // centered the same way, so long labels stay level with the icon.
                        start.linkTo(iconRef.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    },
                text = buttonText,
                style = AppTheme.typography.button.copy(color = AppTheme.colors.textColor),
            )
        }
    }
}
