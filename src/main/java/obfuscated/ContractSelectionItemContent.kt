/*
 * Draws one row of a contract selection list: a clickable avatar with an edit badge, a text column
 * and, when the item is selected, a check mark. The text column holds an optional partner-card
 * label, the title with an optional gift icon, the product name and a status row. Screen readers
 * get the column as one node, whose description is built from the same item fields that fill the
 * visible texts. The only callback used is onAvatarClick. The index goes only into test tags, so
 * each row's tags stay distinct.
 */
package obfuscated

import android.content.res.Resources
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import de.talvovio.meincongstar.R

/**
 * Holds one item and its list position; invoke() must be called from a composable because it emits
 * the whole row.
 */
internal class ContractSelectionItemContent(
    private val item: ContractSelection.Item,
    private val index: Int,
    private val callbacks: ContractSelection.Callbacks,
    private val resources: Resources,
) {
    @Composable
    operator fun invoke() {
        // If the drawable cannot be loaded, an empty 24 by 24 bitmap is used instead. Since this
        // is not inside remember, it runs again on each recomposition.
        val avatarPlaceholder = ResourcesCompat.getDrawable(
            resources,
            R.drawable.ic_avatar,
            null,
        )?.toBitmap()?.asImageBitmap() ?: ImageBitmap(24, 24)
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val dimens = AppTheme.dimens
            val colors = ContractSelectionStyles.styles
            // The Box merges its children's semantics under the Button role, so the avatar and the
            // edit badge are read as one button. A tap passes the whole item to
            // callbacks.onAvatarClick.
            Box(
                modifier = Modifier
                    .size(dimens.avatarContainerSize)
                    .semantics(mergeDescendants = true) {
                        role = Role.Button
                    }
                    .itemClickable(
                        null,
                        null,
                        onClick = {
                            callbacks.onAvatarClick(item)
                        },
                    ),
            ) {
                // A missing avatar on the item falls back to the placeholder bitmap resolved
                // above.
                val avatarBitmap = item.avatar?.asImageBitmap() ?: avatarPlaceholder

                // The end and bottom padding leave space in the bottom-end corner for the edit
                // badge. The badge is declared later in the Box, so it is drawn over the image.
                Image(
                    bitmap = avatarBitmap,
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(end = dimens.spacingSmall, bottom = dimens.spacingSmall)
                        .clip(RoundedCornerShape(dimens.cornerRadius))
                        .testTag("contract selection item avatar $index"),
                    contentScale = ContentScale.Crop,
                )
                Icon(
                    painter = painterResource(R.drawable.ic_fair_edit),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(end = 4.dp, bottom = 4.dp)
                        .size(dimens.spacingMedium)
                        .align(Alignment.BottomEnd)
                        .drawBehind {
                            // A white circle is painted behind the tinted badge icon so it stays
                            // visible over any avatar picture.
                            drawCircle(Color.White)
                        }
                        .testTag("contract selection item edit $index"),
                    tint = colors.editIconColor,
                )
            }
            HorizontalGap(dimens.spacingMedium)

            // Each optional accessibility part is null when its condition is false. The
            // description below turns a null part into an empty string.
            val partnerCardHint = if (item.hasPartnerCard) {
                stringResource(R.string.current_product_partner_card_hint)
            } else {
                null
            }
            val statusDescription = if (item.status.indicator != null) {
                stringResource(R.string.contract_selection_status_description)
            } else {
                null
            }
            // Status text exists only when the status has textRes. A missing textArg is formatted
            // as an empty string.
            val statusText = item.status.textRes?.let {
                stringResource(it, item.status.textArg ?: "")
            }
            val giftDescription = if (item.hasGift) {
                stringResource(R.string.contract_selection_gift_description)
            } else {
                null
            }
            // Single accessibility description replacing the semantics of the whole text column
            val description = "${partnerCardHint ?: ""} ${item.title} ${item.productName} " +
                "${statusDescription ?: ""} ${statusText ?: ""} ${giftDescription ?: ""}"

            // clearAndSetSemantics drops every child's semantics, including the gift image and the
            // status row, and keeps only description. Spaces stay where parts are absent: with
            // only title "A" and product "B", the text is " A B   ". weight(1f) gives the column
            // all the width left between the avatar and the check mark.
            Column(
                modifier = Modifier
                    .clearAndSetSemantics {
                        contentDescription = description
                    }
                    .weight(1f, fill = true),
                verticalArrangement = Arrangement.Center,
            ) {
                if (item.hasPartnerCard) {
                    PartnercardLabel(
                        tag = "contract selection item partnercard label $index",
                    )
                    Gap(dimens.spacingSmall)
                }
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The title is cut to one line with an ellipsis. The product name below has no
                    // maxLines, so it can wrap.
                    Text(
                        text = item.title,
                        modifier = Modifier.testTag("contract selection item title $index"),
                        color = colors.textColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.headline,
                    )
                    if (item.hasGift) {
                        HorizontalGap(dimens.spacingSmall)
                        // The gift image's null contentDescription does not matter here, because
                        // the column's semantics are replaced anyway.
                        Image(
                            painter = painterResource(R.drawable.ic_gift),
                            contentDescription = null,
                            modifier = Modifier
                                .optionalClickable(null)
                                .size(dimens.giftIconSize)
                                .testTag("contract selection item gift $index"),
                        )
                    }
                }
                Gap(dimens.titleSpacing)
                Text(
                    text = item.productName,
                    modifier = Modifier.testTag("contract selection item product name $index"),
                    color = colors.textColor,
                    overflow = TextOverflow.Ellipsis,
                    style = AppTheme.typography.body,
                )
                Gap(dimens.statusSpacing)
                ContractStatusRow(item.status, index)
            }
            // The check mark sits outside the cleared column, so its own contentDescription stays
            // a separate accessibility node.
            if (item.isSelected) {
                HorizontalGap(dimens.spacingSmall)
                Image(
                    painter = painterResource(R.drawable.ic_check_circle_filled),
                    contentDescription = stringResource(R.string.contract_selection_selected_description),
                    modifier = Modifier
                        .size(dimens.selectedIconSize)
                        .testTag("contract selection item selected $index"),
                    colorFilter = ColorFilter.tint(colors.selectedIconColor),
                )
            }
        }
    }
}
