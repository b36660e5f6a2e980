/*
 * Renders one bullet-list entry by passing a bullet icon and one or two text items to BulletLayout
 * with middle spacing. The main description is always shown, and the additional description is
 * added only when it is non-null. Each test tag joins productIndex and uspIndex, so product 0,
 * entry 3 gives "usp description 0 3" and each item stays findable per product and entry.
 */
package de.talvovio.meincongstar.core.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import de.talvovio.meincongstar.R
import kotlinx.collections.immutable.toImmutableList
import obfuscated.ColorTheme
import obfuscated.TalvovioDimensions

@Composable
fun BulletListItemView(
    description: String?,
    uspIndex: Int,
    productIndex: Int = 0,
    additionalDescription: String? = null,
    textStyles: TextStyles = TextStyles()
) {
    // A null description becomes "-", so the first text item is never empty of content.
    val descriptionText = description ?: "-"
    BulletLayout(
        bullet = { ->
            Bullet(
                contentDescription = stringResource(R.string.message_board_detail_usp_dot_icon_content_description),
                testTag = "usp icon $productIndex $uspIndex",
                color = ColorTheme.colors.bulletColor,
            )
        },
        texts = listOfNotNull(
            BulletItem(
                text = descriptionText,
                textStyle = textStyles.descriptionTextStyle.copy(
                    color = ColorTheme.colors.contentColor
                ),
                modifier = Modifier.testTag("usp description $productIndex $uspIndex")
            ),
            additionalDescription?.let {
                // This item exists only when additionalDescription is non-null; otherwise let
                // yields null, listOfNotNull drops it and the layout gets a one-item list. Its
                // small top padding separates it from the main description.
                BulletItem(
                    text = it,
                    textStyle = textStyles.additionalDescriptionTextStyle.copy(
                        color = ColorTheme.colors.contentColor
                    ),
                    modifier = Modifier
                        .padding(top = TalvovioDimensions.spacing.smallPadding)
                        .testTag("usp additional description $productIndex $uspIndex")
                )
            }
        ).toImmutableList(),
        padding = TalvovioDimensions.spacing.middlePadding
    )
}
