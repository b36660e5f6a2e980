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

    /**
     * A [LabelStyle] with all four values set to zero.
     * One shared ZERO_PADDING instance serves every caller instead of new objects.
     */
    val ZERO_PADDING = LabelStyle(0, 0, 0, 0)
}
