/*
 * Holds the two text styles for a transfer speed's amount and its unit.
 */
package obfuscated

import androidx.compose.ui.text.TextStyle

@ValueMarker
data class TransferSpeedViewTypography(
	val styleAmount: TextStyle,
	val styleUnit: TextStyle,
)
