package de.talvovio.meincongstar.core.ui

import androidx.compose.material.Colors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import de.talvovio.meincongstar.R

/** The theme's third accent colour (headline backgrounds), which Material 2's Colors lacks. */
val Colors.tertiary: Color
    @Composable get() = colorResource(R.color.tertiary)

/** The colour of text on the tertiary colour. */
val Colors.onTertiary: Color
    @Composable get() = colorResource(R.color.on_tertiary)
