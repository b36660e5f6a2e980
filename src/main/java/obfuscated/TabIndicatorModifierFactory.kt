/*
 * Holds tab positions in a Compose state, starting empty, and passes that same state object, with
 * page offset and scroll flag, to each TabIndicatorModifier it creates.
 */
package obfuscated

import androidx.compose.material3.TabIndicatorModifier
import androidx.compose.material3.TabPosition
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier

class TabIndicatorModifierFactory : TabIndicatorModifierSource, TabPositionsOwner {
    @JvmField
    val state = mutableStateOf<List<TabPosition>>(emptyList())

    override fun createIndicatorModifier(modifier: Modifier.Companion, currentPageOffset: Int, canScroll: Boolean): Modifier {
        return TabIndicatorModifier(state, currentPageOffset, canScroll)
    }
}
