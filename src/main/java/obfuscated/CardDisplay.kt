package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * How a dashboard card is to be drawn: its span and id, its mode, an optional corner icon (the
 * remove or add action) and the modifier of its grid cell.
 */
data class CardDisplay(
    val span: Int,
    val id: String,
    val mode: CardMode,
    val icon: CardIcon?,
    val modifier: Modifier,
)

/**
 * Normal on the dashboard, Editing while the dashboard is edited, Preview in the add sheet
 * (Placeholder content instead of loaded data).
 */
enum class CardMode {
    Normal,
    Editing,
    Preview,
    Placeholder,
}

/**
 * A card's corner icon with its content description and click action.
 */
data class CardIcon(
    val icon: @Composable () -> Unit,
    val contentDescription: Int? = null,
    val onClick: (() -> Unit)? = null,
)
