/*
 * Wraps the material Card with app defaults: corner radius from the default_card_radius dimension,
 * a background picked by DarkThemeCheck.isDarkMode(), and content colour, stroke colour and
 * elevation from shared theme values. Every parameter is passed straight through except
 * strokeWidth, which decides whether a border exists at all.
 */
package de.talvovio.meincongstar.core.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.CardContentColor
import de.talvovio.meincongstar.core.ui.CardElevation
import de.talvovio.meincongstar.core.ui.CardStrokeColor
import obfuscated.DarkThemeCheck

@Composable
fun Card(
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(dimensionResource(R.dimen.default_card_radius)),
    // Dark grey card in dark mode, white otherwise.
    backgroundColor: Color = if (DarkThemeCheck.isDarkMode()) Color(0xFF2D2D2D) else Color(0xFFFFFFFF),
    contentColor: Color = CardContentColor,
    strokeWidth: Dp? = null,
    strokeColor: Color = CardStrokeColor,
    elevation: Dp = CardElevation,
    content: @Composable () -> Unit
) {
    androidx.compose.material.Card(
        modifier = modifier,
        shape = shape,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        border = strokeWidth?.let {
            BorderStroke(it, strokeColor)
        },
        elevation = elevation,
        content = content,
    )
}
