/*
 * Draws rows made of a small tinted icon followed by text. IconTextView is the general form, and
 * InfoIconTextView and CheckMarkTextView only choose its icon and pass their arguments through, so
 * layout changes there reach both. WarningIconTextView sizes and tints its icon from the merged
 * text style, and IconActionTextView makes the whole row clickable in the primary color. Every
 * variant except the warning one tags the icon as the text's tag plus " icon".
 */
package de.talvovio.meincongstar.core.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.MAIN_SPACING
import de.talvovio.meincongstar.core.ui.headlineSmall

/**
 * One color tints both icon and text, so they always match. With the default empty testTag the
 * icon's tag becomes " icon", with a leading space.
 */
@Composable
fun IconTextView(
    modifier: Modifier = Modifier,
    text: String,
    testTag: String = "",
    iconRes: Int,
    iconSize: Dp = MAIN_SPACING,
    color: Color = MaterialTheme.colors.background,
    bold: Boolean = false,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = "Icon",
            modifier = Modifier
                .size(iconSize)
                .testTag("$testTag icon"),
            colorFilter = ColorFilter.tint(color)
        )
        Text(
            text = text,
            modifier = Modifier
                .padding(start = dimensionResource(id = R.dimen.default_horizontal_margin))
                .testTag(testTag),
            style = if (bold) {
                MaterialTheme.typography.headlineSmall
            } else {
                MaterialTheme.typography.body2
            }.copy(
                color = color
            )
        )
    }
}

@Composable
fun WarningIconTextView(
    text: String,
    style: TextStyle = TextStyle(color = MaterialTheme.colors.background),
    modifier: Modifier = Modifier,
    testTag: String = ""
) {
    // merge lets every field set in the caller's style override subtitle1. The default style sets
    // only the color, so the font size stays subtitle1's.
    val mergedStyle = MaterialTheme.typography.subtitle1.merge(style)
    Row(
        modifier = modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon's size follows the merged font size: a 16 sp font gives a 17.6 dp icon. Its
        // tint comes from the merged style's color.
        Image(
            painter = painterResource(id = R.drawable.ic_attention),
            contentDescription = "Achtung",
            // the icon scales with the font size of the text
            modifier = Modifier
                .size((mergedStyle.fontSize.value * 1.1f).dp)
                .testTag("warning icon"),
            colorFilter = ColorFilter.tint(mergedStyle.color)
        )
        // Here testTag comes before padding, so the tagged bounds include the start margin. In
        // IconTextView the order is reversed and the margin lies outside the tagged node.
        Text(
            text = text,
            style = mergedStyle,
            modifier = Modifier
                .testTag(testTag)
                .padding(start = dimensionResource(id = R.dimen.default_horizontal_margin))
        )
    }
}

/**
 * Unlike CheckMarkTextView, this defaults to bold, which uses headlineSmall. The icon keeps the
 * default MAIN_SPACING size.
 */
@Composable
fun InfoIconTextView(
    modifier: Modifier = Modifier,
    text: String,
    testTag: String = "",
    color: Color = MaterialTheme.colors.background,
    bold: Boolean = true,
) = IconTextView(
    modifier = modifier,
    text = text,
    testTag = testTag,
    iconRes = R.drawable.ic_info,
    color = color,
    bold = bold
)

@Composable
fun CheckMarkTextView(
    modifier: Modifier = Modifier,
    text: String,
    testTag: String = "",
    color: Color = MaterialTheme.colors.background,
    bold: Boolean = false,
) = IconTextView(
    modifier = modifier,
    text = text,
    testTag = testTag,
    iconRes = R.drawable.ic_checkmark_rounded,
    color = color,
    bold = bold
)

/**
 * The row fills the width and is clickable as a whole, so a tap anywhere along it calls onClick.
 * Bottom alignment lines the icon up with the text's bottom edge. The text is 1.15 times
 * subtitle1's size: 16 sp becomes 18.4 sp.
 */
@Composable
fun IconActionTextView(
    text: String,
    testTag: String = "",
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                onClick()
            },
        verticalAlignment = Alignment.Bottom
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_product_info),
            contentDescription = "Info-Symbol",
            modifier = Modifier
                .size(MAIN_SPACING)
                .testTag("$testTag icon"),
            colorFilter = ColorFilter.tint(MaterialTheme.colors.primary),
        )
        Text(
            text = text,
            modifier = Modifier
                .testTag(testTag)
                .padding(start = 10.dp),
            style = MaterialTheme.typography.subtitle1.copy(
                color = MaterialTheme.colors.primary,
                fontSize = MaterialTheme.typography.subtitle1.fontSize * 1.15f
            )
        )
    }
}
