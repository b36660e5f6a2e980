package obfuscated

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Spacings of bullet lists (TalvovioDimensions.spacing), on the app's 4 dp grid. */
object TalvovioDimensions {
    val spacing = Spacing()

    class Spacing internal constructor() {
        val smallPadding: Dp = 4.dp
        val middlePadding: Dp = 8.dp
    }
}
