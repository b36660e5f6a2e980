package de.talvovio.meincongstar.core.ui

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The main spacing of the material screens, also the size of a text line's icon (24dp). */
val MAIN_SPACING = 24.dp

/** The bold headline of the material screens (20sp, bold, as the fair theme's headlineSmall). */
val Typography.headlineSmall: TextStyle
    get() = h6.copy(fontSize = 20.sp, fontWeight = FontWeight.Bold)
