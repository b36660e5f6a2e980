package de.talvovio.meincongstar.core.ui.components.fairtheme.misc

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * The fair theme's highlight border: two dp in the given colour along the given shape.
 */
fun Modifier.fairBorder(color: Color, shape: Shape): Modifier = border(2.dp, color, shape)
