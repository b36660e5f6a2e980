/*
 * Draws one bullet-point row: a dot icon on the left, then a column holding a main description
 * and, when given, an additional description beneath it. Test tags built from testTag and index
 * let UI tests find each row's icon and texts separately.
 */
package de.talvovio.meincongstar.core.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import de.talvovio.meincongstar.R
import obfuscated.AppColors
import obfuscated.AppDimens

/**
 * The index is used only inside test tags, so callers drawing several rows pass distinct
 * positions; testTag "offer" with index 2 gives "offer usp icon 2".
 */
@Composable
fun UspListView(
    description: String?,
    index: Int,
    additionalDescription: String? = null,
    testTag: String
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The row aligns children at the top, so the icon's top padding moves the dot down toward
        // the first text line.
        Image(
            painter = painterResource(id = R.drawable.ic_dot),
            contentDescription = stringResource(R.string.message_board_detail_usp_dot_icon_content_description),
            modifier = Modifier
                .testTag("$testTag usp icon $index")
                .padding(top = AppDimens.dimens.iconTopPadding)
        )
        HorizontalSpacer(AppDimens.dimens.iconTextGap)
        Column(
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            // A null description still shows "-" with the same tag and style, so the row keeps its
            // height and tests find the node either way.
            if (description != null) {
                Text(
                    text = description,
                    modifier = Modifier.testTag("$testTag usp description $index"),
                    style = AppDimens.typography.descriptionStyle.copy(color = AppColors.text.primary)
                )
            } else {
                Text(
                    text = "-",
                    modifier = Modifier.testTag("$testTag usp description $index"),
                    style = AppDimens.typography.descriptionStyle.copy(color = AppColors.text.primary)
                )
            }
            // A null additionalDescription adds nothing, not even its top spacing or tag.
            additionalDescription?.let {
                Text(
                    text = it,
                    modifier = Modifier
                        .padding(top = AppDimens.dimens.descriptionSpacing)
                        .testTag("$testTag usp additional description $index"),
                    style = AppDimens.typography.additionalDescriptionStyle.copy(color = AppColors.text.primary)
                )
            }
        }
    }
}
