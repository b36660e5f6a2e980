package obfuscated

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The app views' dimension tokens, read as Dimens.current.x, Dimens.spacing.x or Dimens.default.x
 * (one set, on the app's 4 dp grid).
 */
object Dimens {
    val current = DimensSet()
    val spacing = current
    val default = current

    /** The inset Compose gives an IconButton's icon inside its 48 dp touch target. */
    val iconButtonInset: Dp = 12.dp

    class DimensSet internal constructor() {
        val avatarSize: Dp = 48.dp
        val contentPadding: Dp = 16.dp
        val cornerRadius: Dp = 8.dp
        val iconPadding: Dp = 8.dp
        val iconSize: Dp = 24.dp
    }
}
