/*
 * Restartable composable step for a scrollable tab row. It builds a dirty bit set with one
 * three-bit slot per argument, using the caller's changed flags, the default flags and composer
 * comparisons, and skips when every slot reads unchanged. Otherwise it fills the defaulted
 * arguments between startDefaults and endDefaults, remaps the slots to the callee's argument order
 * and calls TabRowLayout.scrollableTabRow.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Recomposition entry of a scrollable tab row. It fills in the arguments flagged in
 * [defaultFlags], draws the row and registers a fresh copy of itself for the next recomposition.
 */
internal class ScrollableTabRowContent(
    private val edgePadding: Float,
    private val selectedTabIndex: Int,
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val containerColor: Long,
    private val contentColor: Long,
    private val modifier: Modifier,
    private val indicator: (TabIndicatorScope, Composer, Int) -> Unit,
    private val divider: (Composer, Int) -> Unit,
    private val tabs: (Composer, Int) -> Unit,
    private val scrollState: ContentState,
) : LambdaBase<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedArgument: Int) {
        // Fields are copied to locals so that defaults can replace them for this pass and for the
        // restart copy without changing this instance.
        val tabIndex = this.selectedTabIndex
        var modifier = this.modifier
        var scrollState = this.scrollState
        var containerColor = this.containerColor
        var contentColor = this.contentColor
        var edgePadding = this.edgePadding
        var indicator = this.indicator
        var divider = this.divider
        val tabs = this.tabs
        // The flags are ORed with 1 before update, and the result feeds the later bit 0 test and
        // the restart copy.
        val changed = RecomposeFlags.update(changedFlags or 1)
        val defaults = defaultFlags
        val tabWidth = TabRowLayout.tabWidth
        val restarted = composer.startRestartGroup(-1763241113)
        var dirty: Int
        // Slot bits: tabIndex 1-3, modifier 4-6, scrollState 7-9, containerColor 10-12,
        // contentColor 13-15, edgePadding 16-18, indicator 19-21, divider 22-24 and tabs 25-27. A
        // defaulted argument gets its slot filled without a comparison.
        if ((defaults and 1) != 0) {
            dirty = changed or 6
        } else if ((changed and 6) == 0) {
            dirty = (if (restarted.changed(tabIndex)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        val modifierDefault = defaults and 2
        if (modifierDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (restarted.changed(modifier)) 32 else 16)
        }
        // The scroll state and both colours are compared only when they are not defaulted. A
        // defaulted one is marked 128, 1024 or 8192, and its slot is cleared again once its
        // default is set.
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if ((defaults and 4) == 0 && restarted.changed(scrollState)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if ((defaults and 8) == 0 && restarted.changed(containerColor)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if ((defaults and 0x10) == 0 && restarted.changed(contentColor)) 16384 else 8192)
        }
        val edgePaddingDefault = defaults and 0x20
        if (edgePaddingDefault == 0) {
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (restarted.changed(edgePadding)) 131072 else 65536)
            }
        } else {
            dirty = dirty or 196608
        }
        val indicatorDefault = defaults and 0x40
        if (indicatorDefault == 0) {
            if ((changed and 0x180000) == 0) {
                // Lambdas go through changedInstance, so a new lambda instance counts as changed
                // even if it behaves the same way.
                dirty = dirty or (if (restarted.changedInstance(indicator)) 1048576 else 524288)
            }
        } else {
            dirty = dirty or 1572864
        }
        val dividerDefault = defaults and 0x80
        if (dividerDefault == 0) {
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (restarted.changedInstance(divider)) 8388608 else 4194304)
            }
        } else {
            dirty = dirty or 12582912
        }
        if ((defaults and 0x100) != 0) {
            dirty = dirty or 0x6000000
        } else if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (restarted.changedInstance(tabs)) 67108864 else 33554432)
        }
        // The unchanged bits of all nine slots sum to
        // 2+16+128+1024+8192+65536+524288+4194304+33554432 = 38347922. The row is skipped only
        // when the mask matches that value, bit 0 is clear and the composer is skipping.
        if ((dirty and 0x2492493) == 38347922 && restarted.skipping) {
            restarted.skipToGroupEnd()
        } else {
            restarted.startDefaults()
            // When bit 0 is set and the stored defaults are still valid, the default block is
            // skipped and this instance's values are kept. The three composer-derived defaults
            // still have their slots cleared.
            if ((changed and 1) != 0 && !restarted.defaultsInvalid) {
                restarted.skipToGroupEnd()
                if ((defaults and 4) != 0) {
                    dirty = dirty and 0x380.inv()
                }
                if ((defaults and 8) != 0) {
                    dirty = dirty and 0x1c00.inv()
                }
                if ((defaults and 0x10) != 0) {
                    dirty = dirty and 0xe000.inv()
                }
            } else {
                // Modifier, edge padding and divider take fixed defaults, while the scroll state,
                // the colours and the indicator are obtained through the composer.
                if (modifierDefault != 0) {
                    modifier = Modifier
                }
                if ((defaults and 4) != 0) {
                    scrollState = ScrollModifiers.rememberState(restarted)
                    dirty = dirty and 0x380.inv()
                }
                if ((defaults and 8) != 0) {
                    containerColor = TabRowStyle.containerColor(restarted)
                    dirty = dirty and 0x1c00.inv()
                }
                if ((defaults and 0x10) != 0) {
                    contentColor = TabRowStyle.contentColor(restarted)
                    dirty = dirty and 0xe000.inv()
                }
                if (edgePaddingDefault != 0) {
                    edgePadding = TabRowStyle.edgePadding
                }
                if (indicatorDefault != 0) {
                    // The default indicator is built from tabIndex, so it follows the selected
                    // tab.
                    indicator = ComposableLambdas.remember(1601820568, restarted, TabIndicatorContent(tabIndex))
                }
                if (dividerDefault != 0) {
                    divider = TabRowLambdas.divider
                }
            }
            restarted.endDefaults()
            // Remaps the slots to the callee's order. Shifting right by 3 moves containerColor,
            // contentColor and edgePadding down one slot. Shifting left by 9 moves scrollState
            // from 0x380 to 0x70000. The mask 0x7e keeps tabIndex and modifier and drops bit 0.
            val shifted = dirty shr 3
            TabRowLayout.scrollableTabRow(
                tabIndex,
                modifier,
                containerColor,
                contentColor,
                edgePadding,
                scrollState,
                indicator,
                divider,
                tabs,
                restarted,
                (dirty and 0x7e) or (shifted and 0x380) or (shifted and 0x1c00) or (shifted and 0xe000) or
                    ((dirty shl 9) and 0x70000) or (0x380000 and dirty) or (0x1c00000 and dirty) or
                    (0xe000000 and dirty)
            )
        }
        // The copy carries the values resolved in this pass, together with the same default flags
        // and the updated changed flags.
        restarted.endRestartGroup()?.updateScope(
            ScrollableTabRowContent(
                edgePadding,
                tabIndex,
                changed,
                defaults,
                containerColor,
                contentColor,
                modifier,
                indicator,
                divider,
                tabs,
                scrollState
            )
        )
    }
}
