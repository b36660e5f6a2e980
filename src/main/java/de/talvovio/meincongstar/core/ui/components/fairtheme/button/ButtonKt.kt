/*
 * Draws one tinted button icon from a ButtonIconConfig, taking its drawable, content description,
 * test tag and end padding from the config and its color and size from the caller, as
 * SecondaryButton does.
 */
package de.talvovio.meincongstar.core.ui.components.fairtheme.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import de.talvovio.meincongstar.R
import obfuscated.ButtonIconConfig
import androidx.compose.ui.layout.ContentScale

@Composable
fun ButtonIcon(color: Color, size: Dp, config: ButtonIconConfig, modifier: Modifier = Modifier) {
    val configTestTag = config.testTag
    // The config's tag is added only when it is non-null.
    val taggedModifier = if (configTestTag != null) modifier.testTag(configTestTag) else modifier
    // Falls back to the arrow icon when the config does not name one
    val painter = painterResource(config.icon ?: R.drawable.ic_arrow_button)
    val contentDescription = config.contentDescription
    val colorFilter = ColorFilter.tint(color)
    Image(
        painter = painter,
        contentDescription = contentDescription,
        modifier = taggedModifier.padding(end = config.iconPaddingEnd).size(size).testTag("primary button icon"),
        contentScale = ContentScale.Fit,
        colorFilter = colorFilter,
    )
}
