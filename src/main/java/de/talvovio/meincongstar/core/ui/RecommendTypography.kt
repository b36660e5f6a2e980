package de.talvovio.meincongstar.core.ui

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The small headline above a box's content (14sp, bold). */
val Typography.appFontDefaultVerySmallHeadline: TextStyle
    get() = h6.copy(fontSize = 14.sp, fontWeight = FontWeight.Bold)

/** A list entry's title (16sp, bold). */
val Typography.titleStyle: TextStyle
    get() = subtitle1.copy(fontSize = 16.sp, fontWeight = FontWeight.Bold)
