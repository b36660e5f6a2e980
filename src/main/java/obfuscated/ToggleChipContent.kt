/*
 * Re-runs a toggle chip body with its captured arguments under a changed/default bitmask scheme.
 * Each parameter owns a 3-bit slot in dirty, filled from the default mask, from bits already in
 * changed, or from a check on the group. When the masked slots show no change and the u check
 * passes, the body is skipped. Otherwise defaulted values are resolved, a ripple and a remembered
 * content lambda are built, and TabComponents.transition is called. Last, a copy built from the
 * resolved values is assigned to the d field of the scope returned by a0.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class ToggleChipContent(
    val changed: Int,
    val default: Int,
    val selectedContentColor: Long,
    val unselectedContentColor: Long,
    val modifier: Modifier?,
    val onClick: Function0<Unit>,
    val text: Function2<Composer, Int, Unit>,
    val icon: Function2<Composer, Int, Unit>,
    val interactionSource: InteractionTracker?,
    val selected: Boolean,
    val enabled: Boolean
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, intValue: Int) {
        var modifier = this.modifier
        var enabled = this.enabled
        var selectedContentColor = this.selectedContentColor
        var unselectedContentColor = this.unselectedContentColor
        var interactionSource = this.interactionSource
        val changedFlags = ComposeBits.updateChangedFlags(changed or 1)
        TabComponents.indicatorHeight
        val group = composer.r(-777316544)
        var dirty: Int
        // Slot for selected, bits 1-3: 6 when defaulted; otherwise 4 or 2 from a check, unless
        // changed already carries bits there.
        if ((default and 1) != 0) {
            dirty = changedFlags or 6
        } else if ((changedFlags and 6) == 0) {
            dirty = (if (group.e(selected)) 4 else 2) or changedFlags
        } else {
            dirty = changedFlags
        }
        if ((default and 2) != 0) {
            dirty = dirty or 0x30
        } else if ((changedFlags and 0x30) == 0) {
            dirty = dirty or (if (group.n(onClick)) 32 else 16)
        }
        if ((default and 4) != 0) {
            dirty = dirty or 0x180
        } else if ((changedFlags and 0x180) == 0) {
            dirty = dirty or (if (group.n(text)) 256 else 128)
        }
        if ((default and 8) != 0) {
            dirty = dirty or 0xc00
        } else if ((changedFlags and 0xc00) == 0) {
            dirty = dirty or (if (group.n(icon)) 2048 else 1024)
        }
        val modifierDefault = default and 0x10
        if (modifierDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changedFlags and 0x6000) == 0) {
            dirty = dirty or (if (group.N(modifier)) 16384 else 8192)
        }
        val enabledDefault = default and 0x20
        // 196608 (0x30000) is the slot value for a defaulted enabled; it is replaced only on the
        // checked path.
        var enabledBits = 196608
        if (enabledDefault == 0) {
            if ((changedFlags and 0x30000) == 0) {
                enabledBits = if (group.e(enabled)) 131072 else 65536
                dirty = dirty or enabledBits
            }
        } else {
            dirty = dirty or enabledBits
        }
        if ((changedFlags and 0x180000) == 0) {
            // A defaulted color never reaches the check because of the short-circuit, so it always
            // gets the lower value, 524288 for this slot.
            dirty = dirty or (if ((default and 0x40) == 0 && group.l(selectedContentColor)) 1048576 else 524288)
        }
        if ((changedFlags and 0xc00000) == 0) {
            dirty = dirty or (if ((default and 0x80) == 0 && group.l(unselectedContentColor)) 8388608 else 4194304)
        }
        val interactionDefault = 0x100 and default
        var interactionBits = 100663296
        if (interactionDefault == 0) {
            if ((0x6000000 and changedFlags) == 0) {
                interactionBits = if (group.N(interactionSource)) 67108864 else 33554432
                dirty = dirty or interactionBits
            }
        } else {
            dirty = dirty or interactionBits
        }
        // The mask keeps bit 0 and the lowest bit of each slot, and 38347922 has all those slot
        // bits set with bit 0 clear. For example, if only onClick checks as changed, its slot
        // holds 32 rather than 16, so bit 4 is clear and the body runs.
        if ((0x2492493 and dirty) == 38347922 && group.u()) {
            group.y()
        } else {
            group.z0()
            if ((changedFlags and 1) != 0 && !group.g0()) {
                group.y()
                if ((default and 0x40) != 0) {
                    // Clears bits 19-21 (0x380000), the selectedContentColor slot, when that color
                    // is defaulted.
                    dirty = dirty and 0x380000.inv()
                }
                if ((0x80 and default) != 0) {
                    // 0xfe3fffff clears bits 22-24, the unselectedContentColor slot, when that
                    // color is defaulted.
                    dirty = dirty and 0xfe3fffff.toInt()
                }
            } else {
                if (modifierDefault != 0) {
                    modifier = Modifier.T2
                }
                if (enabledDefault != 0) {
                    enabled = true
                }
                if ((default and 0x40) != 0) {
                    // A defaulted selected color is taken from
                    // ContentColorLocals.localContentColor.
                    selectedContentColor = (group.Q(ContentColorLocals.localContentColor) as ColorValue).value
                    dirty = dirty and 0x380000.inv()
                }
                if ((0x80 and default) != 0) {
                    dirty = dirty and 0xfe3fffff.toInt()
                    // A defaulted unselected color copies selectedContentColor, so this block must
                    // stay after the one resolving the selected color.
                    unselectedContentColor = selectedContentColor
                }
                if (interactionDefault != 0) {
                    interactionSource = null
                }
            }
            group.Z()
            // (dirty shr 12) and 0x380 moves the selectedContentColor slot from bits 19-21 down to
            // bits 7-9, with 6 or-ed in.
            val ripple = ColorPalette2.rememberRipple(true, 0.0f, selectedContentColor, group, ((dirty shr 12) and 0x380) or 6, 2)
            val content = SelectableChipContent(
                modifier,
                selected,
                interactionSource,
                ripple,
                enabled,
                onClick,
                icon,
                text
            )
            val contentLambda = ComposableLambdas.rememberLambda(-429037564, group, content)
            val shifted = dirty shr 18
            TabComponents.transition(
                selectedContentColor,
                unselectedContentColor,
                selected,
                contentLambda,
                group,
                (shifted and 0x70) or ((shifted and 0xe) or 0xc00) or ((dirty shl 6) and 0x380)
            )
        }
        val scope = group.a0()
        if (scope != null) {
            // The copy receives changedFlags as its changed value, the original default mask and
            // the locals as resolved above, not the constructor values.
            scope.d = ToggleChipContent(
                changedFlags,
                default,
                selectedContentColor,
                unselectedContentColor,
                modifier,
                onClick,
                text,
                icon,
                interactionSource,
                selected,
                enabled
            )
        }
    }
}
