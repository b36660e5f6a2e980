/*
 * Immutable group of three text styles: amount, unit and replacement.
 */
package obfuscated

import androidx.compose.ui.text.TextStyle

@DataClassAnnotation
data class DataVolumeViewTypography(
    val styleAmount: TextStyle,
    val styleUnit: TextStyle,
    val styleReplacement: TextStyle
)
