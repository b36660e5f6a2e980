package obfuscated

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

object LayoutConstants {
    val smallSpacing = 8.dp
    val mediumSpacing = 12.dp
    /**
     * Only the end and bottom sides are padded; the start and top sides are 0.dp.
     */
    val defaultPadding = PaddingValues(end = 6.dp, bottom = 8.dp)
}
