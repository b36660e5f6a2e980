package de.talvovio.meincongstar.core.ui.components

import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/**
 * One text beside a bullet in [BulletLayout]: the text (as HTML when isHtml), its style and
 * modifier; isMultiline marks texts that may wrap (hints).
 */
data class BulletItem(
    val text: String,
    val textStyle: TextStyle = TextStyle.Default,
    val modifier: Modifier = Modifier,
    val isHtml: Boolean = false,
    val isMultiline: Boolean = false,
)
