/*
 * Composable that shows a BasicDialog whose DialogBody gets the margin read from
 * R.dimen.default_horizontal_margin.
 */
package obfuscated

import androidx.compose.runtime.Composable
import de.talvovio.meincongstar.R

@Composable
fun DialogContent() {
    val horizontalMargin: Dp = dimensionDp(R.dimen.default_horizontal_margin)
    BasicDialog(null) {
        DialogBody(horizontalMargin)
    }
}
