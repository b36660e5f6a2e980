package de.talvovio.meincongstar.core.ui.components

import androidx.compose.ui.text.TextStyle
import obfuscated.AppTheme

/** The text styles of a bullet list item: its description and its optional second line. */
data class TextStyles(
    val descriptionTextStyle: TextStyle = AppTheme.typography.body,
    val additionalDescriptionTextStyle: TextStyle = AppTheme.typography.overline,
)
