/*
 * Composable that lays out six fixed-size digit boxes, centred in a row. Each box takes its digit
 * from the string by position, and every box receives the same cursor flag.
 */
package obfuscated

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

// Row of six digit boxes with a gap after the third box.
@Composable
private fun DigitBoxes(
    digits: String,
    showCursor: Boolean
) {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        repeat(6) { index ->
            val digit = if (digits.isEmpty() || index >= digits.length) {
                ""
            } else {
                digits[index].toString()
            }
            // Boxes past the typed length show nothing, and only the box at index digits.length is
            // focused. With 3 digits, box 3 (the fourth) gets focus; with 6 digits, no box does.
            val isFocused = index == digits.length
            val size = DigitBoxDefaults.size
            DigitBox(
                digit,
                isFocused,
                size.width,
                size.height,
                showCursor
            )
            if (index == 2) {
                SpacerBox(Modifier.width(AppTheme.spacing.large))
            }
        }
    }
}
