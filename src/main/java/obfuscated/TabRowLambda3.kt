/*
 * A restartable composable lambda that emits a scrollable tab row from eight arguments, any of
 * them defaultable. Each run opens a restart group and encodes into a dirty bit field whether each
 * argument changed. It then either skips the group or resolves the defaults and calls
 * scrollableTabRow, with the flags remapped to the callee's argument order. On exit, it registers
 * a copy of itself so the group can run again when invalidated.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function3

/**
 * Each bit in defaultFlags marks one defaulted argument: 0x1 selectedTabIndex, 0x2 modifier, 0x4
 * containerColor, 0x8 contentColor, 0x10 edgePadding, 0x20 indicator, 0x40 divider, 0x80 tabs.
 */
internal class TabRowLambda3(
    private val selectedTabIndex: Int,
    private val modifier: Modifier,
    private val containerColor: Long,
    private val contentColor: Long,
    private val edgePadding: Float,
    private val indicator: Function3<List<TabPosition2>, Composer, Int, Unit>,
    private val divider: Function2<Composer, Int, Unit>,
    private val tabs: Function2<Composer, Int, Unit>,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : LambdaBase<Unit>(2),
    Function2<Composer, Int, Unit> {
    // Restarts the tab row: computes the dirty flags, resolves defaulted arguments and emits the row
    override fun invoke(composer: Composer, changed: Int) {
        // These locals shadow the captured fields so defaults can replace them, and the
        // replacements also go into the restart copy.
        var modifier = modifier
        var containerColor = containerColor
        var contentColor = contentColor
        var edgePadding = edgePadding
        var indicator = indicator
        var divider = divider
        val flags = ComposeFlags.updateChanged(changedFlags or 1)
        val defaults = defaultFlags
        val restartGroup = composer.startRestartGroup(-497821003)
        // Each argument has a three-bit slot, here bits 1-3. A value of 4 means changed, 2 means
        // unchanged, and 6 is forced for a defaulted argument. A slot the caller already filled in
        // flags is kept as is.
        var dirty = if ((defaults and 1) != 0) {
            flags or 6
        } else if ((flags and 6) == 0) {
            (if (restartGroup.changed(selectedTabIndex)) 4 else 2) or flags
        } else {
            flags
        }
        val modifierDefault = defaults and 2
        if (modifierDefault != 0) {
            dirty = dirty or 0x30
        } else if ((flags and 0x30) == 0) {
            dirty = dirty or (if (restartGroup.changed(modifier)) 32 else 16)
        }
        // A defaulted color records 128 (unchanged) rather than a static value, and its slot is
        // zeroed once the default is resolved.
        if ((flags and 0x180) == 0) {
            dirty = dirty or (if ((defaults and 4) == 0 && restartGroup.changed(containerColor)) 256 else 128)
        }
        if ((flags and 0xc00) == 0) {
            dirty = dirty or (if ((defaults and 8) == 0 && restartGroup.changed(contentColor)) 2048 else 1024)
        }
        val edgePaddingDefault = defaults and 0x10
        if (edgePaddingDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((flags and 0x6000) == 0) {
            dirty = dirty or (if (restartGroup.changed(edgePadding)) 16384 else 8192)
        }
        val indicatorDefault = defaults and 0x20
        if (indicatorDefault != 0) {
            dirty = dirty or 196608
        } else if ((flags and 0x30000) == 0) {
            dirty = dirty or (if (restartGroup.changedInstance(indicator)) 131072 else 65536)
        }
        val dividerDefault = defaults and 0x40
        if (dividerDefault != 0) {
            dirty = dirty or 1572864
        } else if ((flags and 0x180000) == 0) {
            dirty = dirty or (if (restartGroup.changedInstance(divider)) 1048576 else 524288)
        }
        if ((defaults and 0x80) != 0) {
            dirty = dirty or 0xc00000
        } else if ((flags and 0xc00000) == 0) {
            dirty = dirty or (if (restartGroup.changedInstance(tabs)) 8388608 else 4194304)
        }
        // The mask keeps bit 0 and the low bit of each slot. Matching 0x492492 needs bit 0 clear
        // and every slot reading 2 or 6, so the group is skipped only when nothing changed and the
        // composer allows skipping.
        if ((dirty and 0x492493) == 4793490 && restartGroup.skipping) {
            restartGroup.skipToGroupEnd()
        } else {
            restartGroup.startDefaults()
            // When bit 0 is set and the defaults are still valid, the earlier values are kept.
            // Only the two color slots are zeroed.
            if ((flags and 1) != 0 && !restartGroup.defaultsInvalid) {
                restartGroup.skipToGroupEnd()
                if ((defaults and 4) != 0) {
                    dirty = dirty and 0x380.inv()
                }
                if ((defaults and 8) != 0) {
                    dirty = dirty and 0x1c00.inv()
                }
            } else {
                if (modifierDefault != 0) {
                    modifier = Modifier
                }
                if ((defaults and 4) != 0) {
                    // Default colors are read through the composer, so their dirty slot is zeroed
                    // instead of reporting a comparison.
                    containerColor = TabRowDefaultValues.containerColor(restartGroup)
                    dirty = dirty and 0x380.inv()
                }
                if ((defaults and 8) != 0) {
                    contentColor = TabRowDefaultValues.contentColor(restartGroup)
                    dirty = dirty and 0x1c00.inv()
                }
                if (edgePaddingDefault != 0) {
                    edgePadding = TabRowDefaultValues.edgePadding
                }
                if (indicatorDefault != 0) {
                    // The default indicator is remembered under a fixed key and built from
                    // selectedTabIndex.
                    indicator = ComposableLambdaFactory.remember(
                        -913748678,
                        restartGroup,
                        TabIndicatorLambda(selectedTabIndex)
                    )
                }
                if (dividerDefault != 0) {
                    divider = TabRowSingletons.divider
                }
            }
            restartGroup.endDefaults()
            val scrollState = ColorPickerSurface.rememberScrollPosition(restartGroup)
            val shifted = dirty shl 3

            // The flags are remapped to the callee's order. Slots 0, 6 and 7 keep their bits.
            // Shifting left by 3 moves modifier, both colors and edgePadding up one slot, and the
            // indicator's bits 16-18 shift right by 12 into bits 4-6.
            SurfaceComponents.scrollableTabRow(
                selectedTabIndex,
                indicator,
                modifier,
                containerColor,
                contentColor,
                edgePadding,
                divider,
                tabs,
                scrollState,
                restartGroup,
                (dirty and 0xe) or ((dirty shr 12) and 0x70) or (shifted and 0x380) or (shifted and 0x1c00) or
                    (shifted and 0xe000) or (shifted and 0x70000) or (dirty and 0x380000) or (dirty and 0x1c00000),
                0
            )
        }
        // The restart copy captures the resolved arguments with the computed flags and the same
        // defaults mask, so an invalidation reruns this invoke.
        restartGroup.endRestartGroup()?.updateScope(
            TabRowLambda3(
                selectedTabIndex,
                modifier,
                containerColor,
                contentColor,
                edgePadding,
                indicator,
                divider,
                tabs,
                flags,
                defaults
            )
        )
    }
}
