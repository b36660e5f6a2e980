/*
 * Shows a promotion headline in a rounded-corner box, using the promotion title, the headline
 * foreground color on the text style from ThemeAccess.current().AppFontFamily(), and the
 * quaternary background color.
 */
package de.talvovio.meincongstar.core.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.AppFontFamily
import obfuscated.ThemeAccess

@Composable
fun PromotionalView(
    modifier: Modifier,
) {
    RoundedCornerHeadline(
        modifier = modifier,
        title = stringResource(id = R.string.promotion_title),
        titleTextStyle = ThemeAccess.current().AppFontFamily().copy(color = colorResource(id = R.color.headline_fg)),
        headlineBackgroundColor = colorResource(id = R.color.quaternary),
    )
}
