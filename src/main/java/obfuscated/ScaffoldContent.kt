/*
 * Restartable lambda that calls ActionBars.bottomBar with eight arguments. It packs a dirty
 * bitmask with one slot per argument from the caller's flags, defaultFlags and composer
 * comparisons. It then either skips or resolves defaults and calls the bar, and finally stores a
 * copy of itself on the scope the composer returns.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

/** Restartable call of the action bar with its defaults resolved from [defaultFlags]. */
internal class ScaffoldContent(
    private val actions: Function3<ActionRowScope, Composer, Int, Unit>,
    private val modifier: Modifier,
    private val floatingActionButton: Function2<Composer, Int, Unit>?,
    private val containerColor: Long,
    private val contentColor: Long,
    private val tonalElevation: Float,
    private val contentPadding: ContentPaddingValues,
    private val windowInsets: LayoutMeasurer,
    private val changed: Int,
    private val defaultFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        val actions = this.actions
        var modifier = this.modifier
        var floatingActionButton = this.floatingActionButton
        var containerColor = this.containerColor
        var contentColor = this.contentColor
        var tonalElevation = this.tonalElevation
        var contentPadding = this.contentPadding
        var windowInsets = this.windowInsets
        // Bit 0 is forced on in changed before ChangedFlags.update; the result seeds dirty and
        // decides which slots still need a comparison.
        val changedFlags = ChangedFlags.update(changed or 1)
        val defaults = defaultFlags
        val restartComposer = composer.r(2141738945)
        var dirty: Int
        // The actions slot uses bits 1–2: a default gives 6; otherwise, when the caller left the
        // slot empty, the n() check picks 4 when true or 2 when false.
        if ((defaults and 1) != 0) {
            dirty = changedFlags or 6
        } else if ((changedFlags and 6) == 0) {
            dirty = (if (restartComposer.n(actions)) 4 else 2) or changedFlags
        } else {
            dirty = changedFlags
        }
        // Later slots follow the same scheme shifted three bits each; for example, the modifier
        // uses 0x30 with 32 or 16, and the floating action button uses 0x180 with 256 or 128.
        val modifierDefault = defaults and 2
        if (modifierDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changedFlags and 0x30) == 0) {
            dirty = dirty or if (restartComposer.N(modifier)) 32 else 16
        }
        val fabDefault = defaults and 4
        if (fabDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changedFlags and 0x180) == 0) {
            dirty = dirty or if (restartComposer.n(floatingActionButton)) 256 else 128
        }
        // Defaulted colors skip the comparison and take only the low bit, 1024 or 8192, unlike the
        // modifier, which takes both bits.
        if ((changedFlags and 0xc00) == 0) {
            dirty = dirty or if ((defaults and 8) == 0 && restartComposer.l(containerColor)) 2048 else 1024
        }
        if ((changedFlags and 0x6000) == 0) {
            dirty = dirty or if ((defaults and 0x10) == 0 && restartComposer.l(contentColor)) 16384 else 8192
        }
        val elevationDefault = defaults and 0x20
        // 196608 is both elevation bits (0x30000), used when elevation is defaulted; otherwise the
        // comparison gives 131072 or 65536. Padding mirrors this with 1572864.
        var elevationBits = 196608
        if (elevationDefault == 0) {
            if ((changedFlags and 0x30000) == 0) {
                elevationBits = if (restartComposer.i(tonalElevation)) 131072 else 65536
                dirty = dirty or elevationBits
            }
        } else {
            dirty = dirty or elevationBits
        }
        val paddingDefault = defaults and 0x40
        var paddingBits = 1572864
        if (paddingDefault == 0) {
            if ((changedFlags and 0x180000) == 0) {
                paddingBits = if (restartComposer.N(contentPadding)) 1048576 else 524288
                dirty = dirty or paddingBits
            }
        } else {
            dirty = dirty or paddingBits
        }
        if ((changedFlags and 0xc00000) == 0) {
            dirty = dirty or if ((defaults and 0x80) == 0 && restartComposer.N(windowInsets)) 8388608 else 4194304
        }
        // The test passes only when bit 0 is clear and every slot has its low bit set. For
        // example, changedFlags 0, no defaults and every comparison false give dirty 0x492492,
        // which is 4793490, so if u() also returns true only y() runs.
        if ((0x492493 and dirty) == 4793490 && restartComposer.u()) {
            restartComposer.y()
        } else {
            restartComposer.z0()
            // When bit 0 of changedFlags is set and g0() returns false, defaults are not
            // recomputed, but the color and insets slots of defaulted arguments are still cleared.
            if ((changedFlags and 1) != 0 && !restartComposer.g0()) {
                restartComposer.y()
                if ((defaults and 8) != 0) {
                    dirty = dirty and 0x1c00.inv()
                }
                if ((defaults and 0x10) != 0) {
                    dirty = dirty and 0xe000.inv()
                }
                if ((0x80 and defaults) != 0) {
                    dirty = dirty and 0x1c00000.inv()
                }
            } else {
                // Each defaulted argument is replaced here; contentColor is derived from
                // containerColor after that has been resolved, so the order of these two steps
                // matters.
                if (modifierDefault != 0) {
                    modifier = Modifier.T2
                }
                if (fabDefault != 0) {
                    floatingActionButton = null
                }
                if ((defaults and 8) != 0) {
                    containerColor = ActionBarDefaults.containerColor(restartComposer)
                    dirty = dirty and 0x1c00.inv()
                }
                if ((defaults and 0x10) != 0) {
                    contentColor = ContentColors.contentColorFor(containerColor, restartComposer)
                    dirty = dirty and 0xe000.inv()
                }
                if (elevationDefault != 0) {
                    tonalElevation = ActionBarDefaults.containerElevation
                }
                if (paddingDefault != 0) {
                    contentPadding = ActionBarDefaults.contentPadding
                }
                if ((0x80 and defaults) != 0) {
                    windowInsets = ActionBarDefaults.windowInsets(restartComposer)
                    dirty = dirty and 0x1c00000.inv()
                }
            }
            restartComposer.Z()
            // Every slot of dirty passes through unchanged, with 0x6000000 added in the slot after
            // the insets, which matches the ninth argument, a literal null.
            ActionBars.bottomBar(
                actions, modifier, floatingActionButton, containerColor, contentColor, tonalElevation,
                contentPadding, windowInsets, null, restartComposer,
                (dirty and 0xe) or 0x6000000 or (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or
                    (0xe000 and dirty) or (0x70000 and dirty) or (0x380000 and dirty) or (0x1c00000 and dirty),
                0
            )
        }
        // If a0() returns a scope, its d field gets a new instance built from the resolved values,
        // with changedFlags in place of changed and the same defaultFlags.
        val scope = restartComposer.a0()
        if (scope != null) {
            scope.d = ScaffoldContent(
                actions, modifier, floatingActionButton, containerColor, contentColor, tonalElevation,
                contentPadding, windowInsets, changedFlags, defaults
            )
        }
    }
}
