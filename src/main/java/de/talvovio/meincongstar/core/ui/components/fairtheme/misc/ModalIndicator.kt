package de.talvovio.meincongstar.core.ui.components.fairtheme.misc

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import obfuscated.AppTheme

/**
 * A composable function that renders a small rectangular modal indicator.
 *
 * The indicator is clipped to rounded corners and filled with a background color.
 *
 * @param color The color used for the indicator background.
 * @param modifier Optional [Modifier] to be applied to the indicator.
 * @param width The width of the indicator.
 * @param height The height of the indicator.
 * @param radius The corner radius of the indicator shape.
 */
@Composable
fun ModalIndicator(color: Color, modifier: Modifier = Modifier, width: Dp = AppTheme.dimensions.modalIndicatorWidth, height: Dp = AppTheme.dimensions.modalIndicatorHeight, radius: Dp = AppTheme.dimensions.modalIndicatorRadius) = Box(
    modifier = modifier
        .size(width, height)
        .clip(RoundedCornerShape(radius))
        .background(color)
)
