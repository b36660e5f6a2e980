/*
 * Tab-row body that works out per-argument change and default bits, then either skips via
 * group.y() or resolves defaults and calls Ij8.c, and when group.a0() gives a scope, stores in its
 * d a new TabRowLambda4 holding the resolved arguments.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class TabRowLambda4(
    private val selectedTabIndex: Int,
    private val modifier: Modifier,
    private val containerColor: Long,
    private val contentColor: Long,
    private val indicator: Function3<Sh8, Composer, Int, Unit>,
    private val divider: oi3<Composer, Int, Unit>,
    private val tabs: oi3<Composer, Int, Unit>,
    private val changed: Int,
    private val default: Int,
) : nd4<Unit>(2), oi3<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, recomposeFlags: Int) {
        // Mutable copies let defaults replace the captured values, so Ij8.c and the rebuilt lambda
        // both receive the resolved ones.
        var modifier = modifier
        var containerColor = containerColor
        var contentColor = contentColor
        var indicator = indicator
        var divider = divider
        val changedFlags = SE6.a(changed or 1)
        val defaultFlags = default
        Ij8.a_4
        val group = composer.r(-1909540706)
        // Which parameters changed or fall back to their defaults
        var dirty: Int
        // dirty gives each argument a 3-bit slot from bit 1 (selectedTabIndex bits 1-3, modifier
        // 4-6, and so on); a default flag sets the slot's low two bits, an empty caller slot gets
        // the higher bit when the check returns true and the lower otherwise, e.g. 4 or 2 here.
        if ((defaultFlags and 1) != 0) {
            dirty = changedFlags or 6
        } else if ((changedFlags and 6) == 0) {
            dirty = (if (group.k(selectedTabIndex)) 4 else 2) or changedFlags
        } else {
            dirty = changedFlags
        }
        val modifierDefault = defaultFlags and 2
        if (modifierDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changedFlags and 0x30) == 0) {
            dirty = dirty or (if (group.N(modifier)) 32 else 16)
        }
        // Colors get no forced default value: their check runs only when the default bit is clear,
        // otherwise the lower bit 128 or 1024 is set.
        if ((changedFlags and 0x180) == 0) {
            dirty = dirty or (if ((defaultFlags and 4) == 0 && group.l(containerColor)) 256 else 128)
        }
        if ((changedFlags and 0xc00) == 0) {
            dirty = dirty or (if ((defaultFlags and 8) == 0 && group.l(contentColor)) 2048 else 1024)
        }
        val indicatorDefault = defaultFlags and 0x10
        if (indicatorDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changedFlags and 0x6000) == 0) {
            dirty = dirty or (if (group.n(indicator)) 16384 else 8192)
        }
        val dividerDefault = defaultFlags and 0x20
        if (dividerDefault != 0) {
            dirty = dirty or 0x30000
        } else if ((changedFlags and 0x30000) == 0) {
            dirty = dirty or (if (group.n(divider)) 131072 else 65536)
        }
        if ((defaultFlags and 0x40) != 0) {
            dirty = dirty or 0x180000
        } else if ((changedFlags and 0x180000) == 0) {
            dirty = dirty or (if (group.n(tabs)) 1048576 else 524288)
        }
        // 0x92493 selects bit 0 plus the lower bit of all seven slots; if every check returned
        // false, dirty is 2+16+128+1024+8192+65536+524288 = 599186, which matches, so with bit 0
        // clear and group.u() true the body is skipped.
        if ((dirty and 0x92493) == 599186 && group.u()) {
            group.y()
        } else {
            group.z0()
            // With bit 0 of changedFlags set and group.g0() false, captured values are kept,
            // defaults are not recomputed, and defaulted color slots are cleared.
            if ((changedFlags and 1) != 0 && !group.g0()) {
                group.y()
                if ((defaultFlags and 4) != 0) {
                    dirty = dirty and 0x380.inv()
                }
                if ((defaultFlags and 8) != 0) {
                    dirty = dirty and 0x1c00.inv()
                }
            } else {
                if (modifierDefault != 0) {
                    modifier = Modifier
                }
                if ((defaultFlags and 4) != 0) {
                    containerColor = f31.e(Vd7.c, group)
                    dirty = dirty and 0x380.inv()
                }
                if ((defaultFlags and 8) != 0) {
                    contentColor = f31.e(Vd7.b, group)
                    dirty = dirty and 0x1c00.inv()
                }
                if (indicatorDefault != 0) {
                    // The default indicator is built from selectedTabIndex through nj8 under key
                    // 286693261.
                    indicator = H81.c(286693261, group, nj8(selectedTabIndex)) as Function3<Sh8, Composer, Int, Unit>
                }
                if (dividerDefault != 0) {
                    divider = fa1.c_3
                }
            }
            group.Z()
            // Shifting right by 3 drops selectedTabIndex's slot so modifier lands at bits 1-3, and
            // 0x7fffe keeps bits 1-18, the six slots Ij8.c receives.
            Ij8.c(modifier, containerColor, contentColor, indicator, divider, tabs, group, (dirty shr 3) and 0x7fffe)
        }
        val scope = group.a0()
        if (scope != null) {
            // changedFlags and defaultFlags are passed as received, alongside the resolved
            // arguments.
            scope.d = TabRowLambda4(
                selectedTabIndex,
                modifier,
                containerColor,
                contentColor,
                indicator,
                divider,
                tabs,
                changedFlags,
                defaultFlags
            )
        }
    }
}
