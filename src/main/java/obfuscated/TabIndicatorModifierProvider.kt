package obfuscated

import androidx.compose.material3.TabIndicatorModifier
import androidx.compose.ui.Modifier

/** Creates tab indicator modifiers from the shared tab positions state. */
class `TabIndicatorModifierProvider` : Sh8, Ei8 {
    /**
     * One state per provider, shared by every indicator modifier it creates.
     */
    val selectedTabState = androidx.compose.runtime.C.g(gt2.a)

    /**
     * The modifier argument is not used; the result depends only on the shared state, tab index
     * and animation flag.
     */
    override fun createTabIndicator(
        modifier: Modifier.a,
        tabIndex: Int,
        inAnimation: Boolean,
    ): Modifier =
        TabIndicatorModifier(selectedTabState, tabIndex, inAnimation)
}
