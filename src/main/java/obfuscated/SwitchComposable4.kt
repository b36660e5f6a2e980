/*
 * Restartable composable body for a toggle switch. It first builds dirty flags from the captured
 * changed and default masks, then fills in defaults for modifier, enabled, colors and interaction
 * source. Next it emits one layout node whose modifier is built from the caller's modifier, the
 * switch container tokens, the background color for the current state, the checked state, a
 * ripple, the Toggle role and the callback. Inside that node it runs content with
 * LocalContentColor set to the switch's content color. Finally, when group.a0() returns a value,
 * it stores a fresh instance holding the resolved values in that value's d field.
 */
package obfuscated

import androidx.compose.material3.MinimumInteractiveModifier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

internal class SwitchComposable4(
    private val checked: Boolean,
    private val onCheckedChange: Function1<Boolean, Unit>,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val colors: ToggleColors?,
    private val interactionSource: InteractionTracker?,
    private val content: Function2<Composer, Int, Unit>,
    private val changed: Int,
    private val default: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override operator fun invoke(p1: Composer, p2: Int) {
        val isChecked = this.checked
        val onChange = this.onCheckedChange
        var currentModifier = this.modifier
        var isEnabled = this.enabled
        var toggleColors = this.colors
        var source = this.interactionSource
        val innerContent = this.content
        // Sets bit 0 of the captured flags before updating them, and that bit is tested again when
        // choosing whether defaults are filled in.
        val changedFlags = ComposeBits.updateChangedFlags(this.changed or 1)
        val defaultFlags = this.default
        val group = p1.r(692561811)
        // Bit flags follow the composer's changed/default parameter encoding.
        var dirty: Int
        // Each parameter owns a two-bit slot three bits apart: checked 0x6, onCheckedChange 0x30,
        // modifier 0x180, enabled 0xc00, colors 0x6000, source 0x30000 and content 0x180000. A
        // defaulted parameter gets both bits. An empty slot gets the upper bit when the group
        // check on the value returns true and the lower bit otherwise, and a slot the caller
        // already filled is kept.
        if ((defaultFlags and 1) != 0) {
            dirty = changedFlags or 6
        } else if ((changedFlags and 6) == 0) {
            dirty = (if (group.changed(isChecked)) 4 else 2) or changedFlags
        } else {
            dirty = changedFlags
        }
        if ((defaultFlags and 2) != 0) {
            dirty = dirty or 0x30
        } else if ((changedFlags and 0x30) == 0) {
            dirty = dirty or (if (group.n(onChange)) 32 else 16)
        }
        val modifierDefault = 4 and defaultFlags
        if (modifierDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changedFlags and 0x180) == 0) {
            dirty = dirty or (if (group.N(currentModifier)) 256 else 128)
        }
        val enabledDefault = defaultFlags and 8
        if (enabledDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changedFlags and 0xc00) == 0) {
            dirty = dirty or (if (group.changed(isEnabled)) 2048 else 1024)
        }
        if ((changedFlags and 0x6000) == 0) {
            // Unlike the others, a defaulted colors parameter is marked with the lower bit 8192
            // rather than both bits, and its 0xe000 bits are cleared again once default colors are
            // settled.
            dirty = dirty or (if ((defaultFlags and 0x10) == 0 && group.N(toggleColors)) 16384 else 8192)
        }
        val sourceDefault = defaultFlags and 0x20
        // Starts as both source bits, 0x30000, for the defaulted case. When source is not
        // defaulted and the caller already filled its slot, nothing is added.
        var sourceBits = 196608
        if (sourceDefault == 0) {
            if ((changedFlags and 0x30000) == 0) {
                sourceBits = if (group.N(source)) 131072 else 65536
                dirty = dirty or sourceBits
            }
        } else {
            dirty = dirty or sourceBits
        }
        if ((defaultFlags and 0x40) != 0) {
            dirty = dirty or 0x180000
        } else if ((changedFlags and 0x180000) == 0) {
            dirty = dirty or (if (group.n(innerContent)) 1048576 else 524288)
        }
        // Masking with 0x92493 keeps bit 0 and the lower bit of each slot. The result equals
        // 0x92492 only when bit 0 is clear and no slot holds its upper bit alone, and only then,
        // if group.u() also returns true, is group.y() called instead of emitting.
        if ((dirty and 0x92493) == 599186 && group.u()) {
            group.y()
        } else {
            group.z0()
            // When flag bit 0 is set and group.g0() returns false, defaults are not recomputed and
            // the captured values stand. Only the colors bits are cleared if colors was defaulted.
            if ((changedFlags and 1) != 0 && !group.g0()) {
                group.y()
                if ((defaultFlags and 0x10) != 0) {
                    dirty = dirty and 0xe000.inv()
                }
            } else {
                // Otherwise each defaulted parameter takes its default value: the plain Modifier,
                // enabled true, theme-derived colors and a null interaction source.
                if (modifierDefault != 0) {
                    currentModifier = Modifier
                }
                if (enabledDefault != 0) {
                    isEnabled = true
                }
                if ((defaultFlags and 0x10) != 0) {
                    group.O(-589987581)
                    val contentColor = (group.Q(ContentColors.LocalContentColor) as ColorValue).value
                    val scheme = ThemeAccess.colorScheme(group)
                    // Default colors are cached on the color scheme. They are built once from
                    // ColorValue.Clear, the local content color, that color at 0.38 alpha and the
                    // scheme's checked token, then stored back in switchColors.
                    toggleColors = scheme.switchColors
                    if (toggleColors == null) {
                        val clear = ColorValue.Clear
                        val disabledContentColor = ColorValue.withAlpha(contentColor, 0.38F, 14)
                        val checkedColor = ThemeColorTokens.fromToken(scheme, SwitchTokens.CheckedColor)
                        toggleColors = ToggleColors(clear, contentColor, clear, disabledContentColor, clear, checkedColor)
                        scheme.switchColors = toggleColors
                    }
                    // If the cached checked thumb color already equals the current content color
                    // it is used as is. Otherwise a copy carrying the current content color and
                    // its 0.38-alpha form is made, and the cached instance is left unchanged.
                    if (ColorValue.areEqual(toggleColors.checkedThumbColor, contentColor)) {
                        group.Y(false)
                    } else {
                        toggleColors = ToggleColors.copyWithContentColors(
                            toggleColors, contentColor, ColorValue.withAlpha(contentColor, 0.38F, 14)
                        )
                        group.Y(false)
                    }
                    dirty = dirty and 0xe000.inv()
                }
                if (sourceDefault != 0) {
                    source = null
                }
            }
            group.Z()
            // The chain starts from the caller's modifier plus MinimumInteractiveModifier. o0.n
            // receives ContainerSize, ClipModifiers.clip receives the container shape, and g.b
            // receives the background color for the current enabled and checked state together
            // with BasicShapes.Rectangle.
            val interactiveModifier = currentModifier.then(MinimumInteractiveModifier)
            val size = SwitchTokens.ContainerSize
            val backgroundModifier = androidx.compose.foundation.g.b(
                ClipModifiers.clip(
                    androidx.compose.foundation.layout.o0.n(interactiveModifier, size),
                    ShapeTokenResolver.toShape(SwitchTokens.ContainerShape, group)
                ),
                (toggleColors!!.backgroundColor(isEnabled, isChecked, group).value as ColorValue).value,
                BasicShapes.Rectangle
            )
            val role = SemanticRole.Toggle
            // RippleFactory.create receives false and half of ContainerSize. The checked state,
            // source, enabled flag, Toggle role and onCheckedChange then go to selection.f.a.
            val toggleModifier = androidx.compose.foundation.selection.f.a(
                backgroundModifier, isChecked, source,
                RippleFactory.create(false, size / 2, 0L, group, 54, 4), isEnabled, SemanticRole(role), onChange
            )
            val measurePolicy = androidx.compose.foundation.layout.j.d(Alignments.Defaults.Center, false)
            val keyHash = group.I()
            val localMap = group.S()
            val materialized = androidx.compose.ui.f.c(group, toggleModifier)
            val factory = UiNodeOps.Setters.Constructor
            // Node emission keeps a fixed order. It creates or reuses the node depending on
            // group.T, then sets the measure policy, composition locals, key hash and modifier.
            // Content runs after that, and group.Y(true) comes last.
            group.t()
            if (group.T) {
                group.createNode(factory)
            } else {
                group.E()
            }
            Updaters.set(group, measurePolicy, UiNodeOps.Setters.SetMeasurePolicy)
            Updaters.set(group, localMap, UiNodeOps.Setters.SetCompositionLocals)
            val setHash = UiNodeOps.Setters.SetCompositeKeyHash
            // The key hash is written only for a newly created node or when group.h() differs from
            // the hash read earlier.
            if (group.T || group.h() != keyHash) {
                CompositionHelpers.updateHash(keyHash, group, keyHash, setHash)
            }
            Updaters.set(group, materialized, UiNodeOps.Setters.SetModifier)
            // (dirty shr 15) and 0x70 moves the content slot from bits 19 and 20 down to bits 4
            // and 5, so dirty bit 20 becomes 0x20, and 8 is then added.
            androidx.compose.runtime.g.a(
                CompositionHelpers.provides(
                    (toggleColors.contentColor(isEnabled, isChecked, group).value as ColorValue).value,
                    ContentColors.LocalContentColor
                ),
                innerContent, group, 8 or ((dirty shr 15) and 0x70)
            )
            group.Y(true)
        }

        val scope = group.a0()
        if (scope != null) {
            // Receives the resolved modifier, enabled, colors and source along with the updated
            // changed flags and the original default mask.
            scope.d = SwitchComposable4(
                isChecked, onChange, currentModifier, isEnabled, toggleColors, source, innerContent,
                changedFlags, defaultFlags
            )
        }
    }
}
