/*
 * Draws the tab bar's items as one composable function called with a scope, a Composer and change
 * flags. Each navigation entry gets a resolved label, a test tag, a focus requester chosen by its
 * position and focus properties that depend on its position, on whether the tab state is active
 * and on the up and down focus targets. The test tag supplier and the focus property lambda are
 * kept in the composer's remembered slots and rebuilt only when their inputs change. The item, its
 * icon and its label are then handed to TabBarItem together with a click action that calls the
 * selected or reselected callbacks.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import de.talvovio.meincongstar.core.ui.LocalClickFeedback

/**
 * The content of the tab bar: one item per navigation entry.
 */
internal class TabBarItemsContent(
    val tabState: SheetScope,
    val items: BottomBarState,
    val enabled: Boolean,
    val upFocus: FocusRequester,
    val downFocus: FocusRequester,
    val onTabSelected: (Int) -> Unit,
    val onTabReselected: () -> Unit
) : Function3<ModifierFactory4, Composer, Int, Unit> {

    @OptIn(InternalComposeApi::class)
    override fun invoke(scope: ModifierFactory4, composer: Composer, changed: Int) {
        // When the low bits of changed carry no information yet, it asks the composer whether
        // scope changed and adds 4 or 2. Otherwise the caller's flags are used unchanged.
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val isActive = tabState.isActive()
            val navItems = items.navItems
            val lastIndex = navItems.lastIndex
            // With an empty list the loop does not run and lastIndex is -1.
            navItems.forEachIndexed { index, tabIconInfo ->
                // The outermost items get dedicated requesters so focus can enter the bar at its edges.
                val focusRequester = when (index) {
                    0 -> FocusRequester.firstFocusRequester
                    lastIndex -> FocusRequester.defaultFocusRequester
                    else -> FocusRequester.Default
                }
                val label = resolveString(tabIconInfo.text, composer)
                val selected = tabIconInfo.selected
                // The tag is derived from the resolved label, so tabs with the same text get the
                // same tag.
                val testTag = "test tag tab $label"
                val clickFeedback = composer.consume(LocalClickFeedback)
                composer.startReplaceGroup(1991436291)
                val testTagChanged = composer.changed(testTag)
                var tagSupplier = composer.rememberedValue()
                // The supplier is recreated only when the tag string changed or no value is stored
                // yet, for example on first composition.
                if (testTagChanged || tagSupplier === Composer.Empty) {
                    tagSupplier = TagSupplier(testTag, 2)
                    composer.updateRememberedValue(tagSupplier)
                }
                val tagProvider = tagSupplier as Function0<*>
                composer.endReplaceGroup()
                // The test tag is applied depending on enabled, and the focus requester chosen
                // above is attached after it.
                val modifier = Modifier.conditionalTestTag(enabled, tagProvider).focusRequester(focusRequester)
                composer.startReplaceGroup(1991442110)
                // Any change in position, item count, active state or either neighbour requester
                // forces a new focus property lambda. For example, if an item is added, lastIndex
                // changes and the previous last item recomputes its rules.
                val focusChanged = composer.changed(index) or composer.changed(lastIndex) or
                    composer.changed(isActive) or composer.changed(upFocus) or composer.changed(downFocus)
                var focusScope = composer.rememberedValue()
                if (focusChanged || focusScope === Composer.Empty) {
                    focusScope = TabFocusProperties(index, lastIndex, isActive, upFocus, downFocus)
                    composer.updateRememberedValue(focusScope)
                }
                @Suppress("UNCHECKED_CAST")
                val focusPropertiesScope = focusScope as FocusProperties.() -> Unit
                composer.endReplaceGroup()
                val itemModifier = modifier.focusProperties(focusPropertiesScope)
                val colors = TabBarDefaults.colors
                val selectedColor = colors.selectedContentColor
                // Colors come from TabBarDefaults, not from each item, so every tab shares the
                // same selected and unselected content colors.
                TabBarItem(
                    scope,
                    selected,
                    TabClickAction(clickFeedback, tabIconInfo, onTabSelected, onTabReselected),
                    rememberLambda(-1671809161, composer, TabIcon(enabled, label, tabIconInfo)),
                    itemModifier,
                    false,
                    rememberLambda(-1076878892, composer, TabLabel(label, selected, enabled)),
                    false,
                    selectedColor,
                    colors.unselectedContentColor,
                    composer,
                    (dirty and 0xe) or 0x30180c00
                )
            }
        }
    }
}
