/*
 * Holds every argument of a clickable chip plus three packed flag words. On invoke it rebuilds
 * per-parameter flags, takes either the y() path or the default-filling path, then calls
 * ChipLayout.render with the flags moved to that function's slot order. Each parameter owns a
 * three-bit slot, ten in dirty and one (interactionSource) in dirty1. At the end it stores a fresh
 * copy of itself on the scope returned by a0, so a later invoke repeats the same steps.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Restartable composable body: computes the change flags, applies default arguments
// and registers itself again for recomposition.
internal class ButtonContentLambda4(
    val onClick: Function0<UnitValue>?,
    val label: TwoArgFunction<Composer, Int, UnitValue>?,
    val modifier: Modifier?,
    val enabled: Boolean,
    val leadingIcon: TwoArgFunction<Composer, Int, UnitValue>?,
    val trailingIcon: TwoArgFunction<Composer, Int, UnitValue>?,
    val shape: AnimationFactory?,
    val colors: ColorSet?,
    val elevation: ElevationSpec?,
    val border: BorderSpec?,
    val interactionSource: DragHandler?,
    val changed: Int,
    val changed1: Int,
    val default: Int
) : BaseLambda<UnitValue>(2), TwoArgFunction<Composer, Int, UnitValue> {

    /**
     * Defaults replace the local copies, never the fields, and the copy stored at the end is built
     * from these locals.
     */
    override fun invoke(composer: Composer, force: Int): UnitValue {
        val onClick = this.onClick
        val label = this.label
        var modifier = this.modifier
        var enabled = this.enabled
        var leadingIcon = this.leadingIcon
        var trailingIcon = this.trailingIcon
        var shape = this.shape
        var colors = this.colors
        var elevation = this.elevation
        var enabledOrDefault = true
        var border = this.border
        var interactionSource = this.interactionSource
        // Bit 0 is ORed into the caller flags before ComposeBits.updateChangedFlags, and that bit
        // is tested again when choosing whether defaults are filled in.
        val changedFlags = ComposeBits.updateChangedFlags(this.changed or 1)
        val changedFlags1 = ComposeBits.updateChangedFlags(this.changed1)
        val defaultFlags = this.default
        val defaultSize = ChipLayout.defaultSize
        val restartComposer = composer.r(1295844802)
        var dirty: Int
        // onClick's slot is bits 1–2. A defaulted argument gives 6; otherwise, if the caller left
        // those bits at zero, they become 4 when restartComposer.n returns true and 2 when it
        // returns false; bits the caller already set pass through. Each later block repeats this
        // three bits higher, for example label with 48/32/16.
        if ((defaultFlags and 1) != 0) {
            dirty = changedFlags or 6
        } else if ((changedFlags and 6) == 0) {
            dirty = changedFlags or (if (restartComposer.n(onClick)) 4 else 2)
        } else {
            dirty = changedFlags
        }
        if ((defaultFlags and 2) != 0) {
            dirty = dirty or 48
        } else if ((changedFlags and 48) == 0) {
            dirty = dirty or (if (restartComposer.n(label)) 32 else 16)
        }
        val modifierDefault = defaultFlags and 4
        if (modifierDefault != 0) {
            dirty = dirty or 384
        } else if ((changedFlags and 384) == 0) {
            dirty = dirty or (if (restartComposer.N(modifier)) 256 else 128)
        }
        val enabledDefault = defaultFlags and 8
        if (enabledDefault != 0) {
            dirty = dirty or 3072
        } else if ((changedFlags and 3072) == 0) {
            dirty = dirty or (if (restartComposer.e(enabled)) 2048 else 1024)
        }
        val leadingIconDefault = defaultFlags and 16
        if (leadingIconDefault != 0) {
            dirty = dirty or 24576
        } else if ((changedFlags and 24576) == 0) {
            dirty = dirty or (if (restartComposer.n(leadingIcon)) 16384 else 8192)
        }
        val trailingIconDefault = defaultFlags and 32
        if (trailingIconDefault != 0) {
            dirty = dirty or 196608
        } else if ((changedFlags and 196608) == 0) {
            dirty = dirty or (if (restartComposer.n(trailingIcon)) 131072 else 65536)
        }
        // These three blocks never add 6 themselves: a defaulted shape, colors or elevation is
        // marked 2 (524288 for shape), and that slot is cleared later because its default is read
        // through the composer.
        if ((changedFlags and 1572864) == 0) {
            dirty = dirty or (if ((defaultFlags and 64) == 0 && restartComposer.N(shape)) 1048576 else 524288)
        }
        if ((changedFlags and 12582912) == 0) {
            dirty = dirty or (if ((defaultFlags and 128) == 0 && restartComposer.N(colors)) 8388608 else 4194304)
        }
        if ((changedFlags and 100663296) == 0) {
            dirty = dirty or (if ((defaultFlags and 256) == 0 && restartComposer.N(elevation)) 67108864 else 33554432)
        }
        val borderDefault = defaultFlags and 512
        if (borderDefault != 0) {
            dirty = dirty or 805306368
        } else if ((changedFlags and 805306368) == 0) {
            dirty = dirty or (if (restartComposer.N(border)) 536870912 else 268435456)
        }
        val interactionSourceDefault = defaultFlags and 1024
        var dirty1: Int
        // interactionSource spills into a second word, using bits 1–2 of dirty1 with the same
        // 6/4/2 values.
        if (interactionSourceDefault != 0) {
            dirty1 = changedFlags1 or 6
        } else if ((changedFlags1 and 6) == 0) {
            dirty1 = changedFlags1 or (if (restartComposer.N(interactionSource)) 4 else 2)
        } else {
            dirty1 = changedFlags1
        }
        // Mask 306783379 keeps bit 0 and the low bit of each slot. Equality with 306783378 means
        // bit 0 is clear and every slot is 2 or 6, none 4. For example, onClick at 4 leaves bit 1
        // clear and fails the test. dirty1 must likewise give 2 in bits 0–1, and u() must return
        // true.
        if ((dirty and 306783379) == 306783378 && (dirty1 and 3) == 2 && restartComposer.u()) {
            restartComposer.y()
        } else {
            restartComposer.z0()
            // With bit 0 set and g0() false, the stored arguments are kept and no defaults are
            // computed, but the slots of defaulted shape, colors and elevation are still cleared
            // to zero.
            if ((changedFlags and 1) != 0 && !restartComposer.g0()) {
                restartComposer.y()
                if ((defaultFlags and 64) != 0) {
                    dirty = dirty and 0x380000.inv()
                }
                if ((defaultFlags and 128) != 0) {
                    dirty = dirty and 0x1c00000.inv()
                }
                if ((defaultFlags and 256) != 0) {
                    dirty = dirty and 0xe000000.inv()
                }
            } else {
                // Defaults: modifier becomes the plain Modifier, enabled becomes true through
                // enabledOrDefault, and the icons and border become null.
                if (modifierDefault != 0) {
                    modifier = Modifier
                }
                if (enabledDefault == 0) {
                    enabledOrDefault = enabled
                }
                if (leadingIconDefault != 0) {
                    leadingIcon = null
                }
                if (trailingIconDefault != 0) {
                    trailingIcon = null
                }
                // Clearing bits 19–21 (0x380000) turns shape's earlier 2 (524288) into 0. colors
                // and elevation are treated the same way.
                if ((defaultFlags and 64) != 0) {
                    shape = ChipStyleDefaults.shape(restartComposer)
                    dirty = dirty and 0x380000.inv()
                }
                if ((defaultFlags and 128) != 0) {
                    colors = ChipStyleDefaults.colors(restartComposer)
                    dirty = dirty and 0x1c00000.inv()
                }
                if ((defaultFlags and 256) != 0) {
                    elevation = ChipStyleDefaults.elevation()
                    dirty = dirty and 0xe000000.inv()
                }
                if (borderDefault != 0) {
                    border = null
                }
                // The default interactionSource is whatever h() returns. Only when that result is
                // identical to Composer.a.b is a new ScopeFactory.create() value made and passed
                // to H.
                if (interactionSourceDefault != 0) {
                    var remembered: Any? = restartComposer.h()
                    if (remembered === Composer.a.b) {
                        remembered = ScopeFactory.create()
                        restartComposer.H(remembered)
                    }
                    interactionSource = remembered as DragHandler
                }
                // enabled is replaced only on this branch; on the other branch it keeps the stored
                // field value.
                enabled = enabledOrDefault
            }
            restartComposer.Z()
            val labelStyle = ColorRoles.getColor(ComponentTokens.LabelTextStyle, restartComposer)
            // colors must be non-null here, either passed in or taken from ChipStyleDefaults, and
            // the container colour follows the resolved enabled.
            val containerColor = colors!!.pickColor(enabled)
            val height = ChipStyleDefaults.height
            val contentPadding = ChipLayout.contentPadding
            restartComposer.O(1552007127)
            // rememberColor is called only when a border exists; without one, borderStroke ends up
            // null.
            val borderState = if (border == null) null else border.rememberColor(enabled, restartComposer)
            restartComposer.Y(false)
            val borderStroke = if (borderState != null) borderState.getValue() as StrokeValue else null
            // render's slots run modifier, onClick, enabled, label, labelStyle, containerColor,
            // icons, shape, colors. For example, modifier bits 7–9 shift right 6 into bits 1–3,
            // and onClick bits 1–3 shift left 3 into 4–6. labelStyle and containerColor get zero.
            // In the second word, elevation goes from bits 25–27 to 1–3, 3456 marks height and
            // contentPadding as 6, and dirty1 bits 1–3 move to 13–15.
            val shifted = dirty shl 6
            ChipLayout.render(
                modifier, onClick, enabled, label, labelStyle, containerColor, leadingIcon, trailingIcon,
                shape, colors, elevation, borderStroke, height, contentPadding, interactionSource, restartComposer,
                ((dirty shr 6) and 14) or ((dirty shl 3) and 112) or ((dirty shr 3) and 896) or (shifted and 7168) or
                    (shifted and 3670016) or (shifted and 29360128) or (shifted and 234881024) or (shifted and 1879048192),
                ((dirty shr 24) and 14) or 3456 or ((dirty1 shl 12) and 57344)
            )
        }
        // The copy carries the current locals, including filled-in defaults, the computed
        // changedFlags and changedFlags1, and the unchanged defaultFlags; nothing is stored when
        // a0() returns null.
        val scope = restartComposer.a0()
        if (scope != null) {
            scope.d = ButtonContentLambda4(
                onClick, label, modifier, enabled, leadingIcon, trailingIcon, shape, colors, elevation,
                border, interactionSource, changedFlags, changedFlags1, defaultFlags
            )
        }
        return UnitValue.EMPTY
    }
}
