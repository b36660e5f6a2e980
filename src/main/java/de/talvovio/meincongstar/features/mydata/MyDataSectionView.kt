/*
 * Renders a section of account data entries as a vertical list, optionally topped by a contract
 * selection header. MyDataSectionView lays out that header and then passes each entry of
 * section.list, in order, to MyDataItemView. Each entry row shows a title and description, an
 * optional external-link icon and an optional divider, and animates in or out with its visible
 * flag. The views keep no state of their own, so everything shown is read from the entry on each
 * composition.
 */
package de.talvovio.meincongstar.features.mydata

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.Divider
import de.talvovio.meincongstar.core.ui.components.fairtheme.contractselection.ContractSelectionHeaderView
import de.talvovio.meincongstar.core.ui.components.fairtheme.contractselection.ContractSelectionHeaderViewModel

import obfuscated.MyDataSection

@Composable
internal fun MyDataItemView(it: MyDataItem) {
    // The same vertical margin goes above the text row and above the divider, so the gaps on both
    // sides of a divider match.
    val verticalPadding = dimensionResource(id = R.dimen.default_vertical_margin)
    // When visible turns false, the whole entry, divider included, animates out instead of
    // vanishing at once.
    AnimatedVisibility(visible = it.visible) {
        // The click handler sits on the outer column, so the tap area covers the text, the icon
        // and the space around the divider.
        Column(
            modifier =
                Modifier
                    .clickable {
                        it.action()
                    },
        ) {
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(top = verticalPadding),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the text column all the width the icon leaves free, so a long
                // title wraps instead of pushing the icon off the row.
                Column(
                    modifier =
                        Modifier
                            .weight(1f)
                            .padding(end = 12.sdp.toDp()),
                ) {
                    // The icon's test tag is built from this same testTag, so renaming it changes
                    // both tags.
                    Text(
                        text = it.title.value,
                        modifier =
                            Modifier
                                .testTag(
                                    tag = it.testTag,
                                ),
                        color = theme.colors.primary,
                        fontSize = 19.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    Text(
                        text = it.description.value,
                        modifier =
                            Modifier
                                .testTag(
                                    tag = it.descriptionTestTag,
                                ),
                        style = theme.typography.header4,
                        color = theme.colors.textSecondary,
                    )
                }
                // The icon only marks the entry; tapping still runs just the entry's action.
                if (it.openInBrowser) {
                    val horizontalMargin = dimensionResource(id = R.dimen.default_horizontal_margin)
                    // The width adds the horizontal margin and the end padding takes it away
                    // again, so the image keeps a 24 by 24 area with the margin as blank space on
                    // the right. For a 16dp margin, the box is 40dp wide and the image gets the
                    // remaining 24dp.
                    Image(
                        modifier =
                            Modifier
                                .size(
                                    width = 24.dp + horizontalMargin,
                                    height = 24.dp,
                                )
                                .padding(
                                    end = horizontalMargin,
                                )
                                .testTag(
                                    tag = "${it.testTag} leaving app icon",
                                ),
                        painter = painterResource(id = R.drawable.ic_external_tintable),
                        contentDescription = "Absprung in den Web-Browser",
                        contentScale = ContentScale.Fit,
                        colorFilter = ColorFilter.tint(theme.colors.primary),
                    )
                }
            }
            // The divider stays inside the clickable column and the animated block, so it hides
            // together with its entry.
            if (it.showDivider) {
                Divider(
                    modifier =
                        Modifier
                            .padding(
                                top = verticalPadding,
                            ),
                )
            }
        }
    }
}

/**
 * With the default null view model, the section shows only its entries and no header.
 */
@Suppress("DuplicatedCode")
@Composable
fun MyDataSectionView(
    section: MyDataSection,
    contractSelectionHeaderViewModel: ContractSelectionHeaderViewModel? = null,
) {
    Column {
        // The header gets its own background and padding box, drawn only when a view model is
        // passed.
        contractSelectionHeaderViewModel?.let {
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .background(
                            color = theme.colors.background,
                            shape = RectangleShape,
                        )
                        .padding(
                            start = theme.spacings.margin.regular,
                            top = theme.spacings.margin.small,
                            end = theme.spacings.margin.regular,
                            bottom = theme.spacings.padding.regular,
                        ),
            ) {
                ContractSelectionHeaderView(contractSelectionHeaderViewModel)
            }
        }
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        start = theme.spacings.margin.regular,
                        top = theme.spacings.margin.medium,
                        end = theme.spacings.margin.regular,
                    ),
        ) {
            // Every entry is composed, including hidden ones, because each MyDataItemView handles
            // its own visibility.
            section.list.forEach {
                MyDataItemView(
                    it = it,
                )
            }
        }
    }
}
