package obfuscated

import de.talvovio.meincongstar.core.ui.bottomnavigation.NavigationItem

/** The bottom bar's tabs, the More tab last; [visible] while the top screen asks for the bar. */
data class BottomBarUiState(
    val items: List<NavigationItem>,
    val visible: Boolean,
)
