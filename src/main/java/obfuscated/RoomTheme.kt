package obfuscated

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The list theme the connection data list is drawn in (Room.typography / .colors / .dimensions),
 * on the fair theme's palette and 4 dp grid. Read outside composition too (top-level text styles).
 */
object Room {
    val typography = Typography()
    val colors = RoomColors()
    val dimensions = RoomDimensions()

    class RoomColors internal constructor() {
        val headerTextColor: Color = FairColors.palette.headlineText
        val primaryTextColor: Color = FairColors.palette.text
        val secondaryColor: Color = FairColors.palette.accent
        val dividerColor: Color = FairColors.palette.inactive
    }

    class RoomDimensions internal constructor() {
        val smallSpace: Dp = 4.dp
        val mediumSpace: Dp = 8.dp
        val laneSpace: Dp = 16.dp
        val largeSpace: Dp = 16.dp
        val standardIcon: Dp = 48.dp
        val buttonSize: Dp = 48.dp
        val cornerRadius: Dp = 24.dp
    }
}

/** The list theme's content: the fair theme around it. */
@Composable
fun RoomTheme(content: @Composable () -> Unit) = FairScreen(content)

/** The list cards' background and corner radii (ListCardStyle.colors.background, .radii.medium). */
object ListCardStyle {
    val colors = Colors()
    val radii = Radii()

    class Colors internal constructor() {
        val background: Color = FairColors.palette.background
    }

    class Radii internal constructor() {
        val medium: Dp = CardTheme.dimensions.cornerRadius
    }
}
