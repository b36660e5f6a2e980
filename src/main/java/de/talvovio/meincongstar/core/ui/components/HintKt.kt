/*
 * Renders a hint as a single bullet row: an icon and a line of wrapping text drawn in one shared
 * color. The color is resolved first and then passed both to the image's tint filter and to the
 * text style. As a result the icon and the text always match. BulletLayout gets the icon as its
 * leading slot and a one-element list holding the hint's BulletItem.
 */
package de.talvovio.meincongstar.core.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import de.talvovio.meincongstar.R
import kotlinx.collections.immutable.persistentListOf
import obfuscated.AppTheme
import obfuscated.FairColors
import obfuscated.TestTags

@Composable
fun Hint(
    hint: String,
    modifier: Modifier = Modifier,
    testTags: TestTags? = null,
    isActive: Boolean = true,
    foregroundColor: Color? = null,
    @DrawableRes imageResourceId: Int = R.drawable.fair_info_circle_outlined,
    textStyle: TextStyle = AppTheme.typography.body
) {
    // An explicit foregroundColor takes precedence over isActive. For example, isActive = false
    // with foregroundColor = null gives palette.inactive, while isActive = false with a non-null
    // foregroundColor uses that color.
    val fontColor = when {
        foregroundColor != null -> foregroundColor
        isActive -> FairColors.palette.active
        else -> FairColors.palette.inactive
    }
    BulletLayout(
        {
            // When testTags is null, both the image and the text container fall back to the tag
            // string "" instead of a per-instance tag.
            Image(
                painter = painterResource(id = imageResourceId),
                contentDescription = stringResource(id = R.string.content_description_info_symbol),
                modifier = Modifier
                    .size(AppTheme.dimensions.spacingLarge)
                    .testTag(testTags?.imageTag ?: ""),
                colorFilter = ColorFilter.tint(fontColor)
            )
        },
        texts = persistentListOf(
            BulletItem(
                text = hint,
                textStyle = textStyle.copy(color = fontColor),
                modifier = Modifier
                    .testTag(testTags?.containerTag ?: "")
                    .fillMaxWidth(),
                isMultiline = true
            )
        ),
        padding = AppTheme.dimensions.spacingMedium,
        modifier = modifier
    )
}
