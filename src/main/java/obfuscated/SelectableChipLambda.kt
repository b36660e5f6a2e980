/*
 * Restartable composable body for a selectable chip. It builds a dirty bitmask from the changed
 * and default flags, then resolves stock values for any defaulted modifier, icon, badge, shape,
 * colors or interaction source. It then renders a SelectableSurface whose content is
 * SelectableChipContent. Finally it stores a new SelectableChipLambda carrying the same inputs and
 * flags in the scope the composer returns.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class SelectableChipLambda(private val label: Function2<Composer, Int, Unit>, private val selected: Boolean, private val onClick: Function0<Unit>, private val modifier: Modifier, private val icon: Function2<Composer, Int, Unit>?, private val badge: Function2<Composer, Int, Unit>?, private val shape: AnimationFactory, private val colors: ItemColors, private val interactionSource: DragHandler?, private val changed: Int, private val default: Int) : LambdaBase<Unit>(2), Function2<Composer, Int, Unit> {
    public override fun invoke(composer: Composer, changedParam: Int) {
        var modifier = this.modifier
        var icon = this.icon
        var badge = this.badge
        var shape = this.shape
        var colors = this.colors
        var interactionSource = this.interactionSource
        // Bit 0 is forced on in the value passed to ChangedFlags.update.
        val flags = ChangedFlags.update(changed or 1)
        val defaults = default
        val padding = SelectableChipDimens.itemPadding
        val restartComposer = composer.r(-1304626543)
        var dirty: Int
        // Each of the nine parameters owns a pair of bits in dirty, and each pair sits three bits
        // above the one before: 6 for label, 48 for selected, 384 for onClick, 3072 for modifier,
        // 24576 for icon, and so on. A set default bit fills the whole pair. Otherwise, if the
        // caller left the pair at zero, a composer check picks its high or low bit.
        if ((defaults and 1) != 0) {
            dirty = flags or 6
        } else if ((flags and 6) == 0) {
            // For example, with flags = 0 a true check on label gives dirty = 4 and a false one
            // gives 2.
            dirty = (if (restartComposer.n(label)) 4 else 2) or flags
        } else {
            dirty = flags
        }
        if ((defaults and 2) != 0) {
            dirty = dirty or 48
        } else if ((flags and 48) == 0) {
            dirty = dirty or (if (restartComposer.e(selected)) 32 else 16)
        }
        if ((defaults and 4) != 0) {
            dirty = dirty or 384
        } else if ((flags and 384) == 0) {
            dirty = dirty or (if (restartComposer.n(onClick)) 256 else 128)
        }
        val modifierDefault = defaults and 8
        if (modifierDefault != 0) {
            dirty = dirty or 3072
        } else if ((flags and 3072) == 0) {
            dirty = dirty or (if (restartComposer.N(modifier)) 2048 else 1024)
        }
        val iconDefault = defaults and 16
        if (iconDefault != 0) {
            dirty = dirty or 24576
        } else if ((flags and 24576) == 0) {
            dirty = dirty or (if (restartComposer.n(icon)) 16384 else 8192)
        }
        val badgeDefault = defaults and 32
        // The badge pair is 196608, which is bits 16 and 17. A default fills both bits; otherwise
        // 131072 or 65536 is chosen, but only when the caller left the pair empty.
        var badgeFlags = 196608
        if (badgeDefault == 0) {
            if ((flags and 196608) == 0) {
                badgeFlags = if (restartComposer.n(badge)) 131072 else 65536
                dirty = dirty or badgeFlags
            }
        } else {
            dirty = dirty or badgeFlags
        }
        // Shape (bits 19 and 20) and colors (bits 22 and 23) have no whole-pair default case.
        // Their default bits 64 and 128 only force the low choice, 524288 or 4194304, when the
        // pair is empty.
        if ((flags and 1572864) == 0) {
            dirty = dirty or (if ((defaults and 64) == 0 && restartComposer.N(shape)) 1048576 else 524288)
        }
        if ((flags and 12582912) == 0) {
            dirty = dirty or (if ((defaults and 128) == 0 && restartComposer.N(colors)) 8388608 else 4194304)
        }
        val sourceDefault = defaults and 256
        // The interaction source pair is 100663296, which is bits 25 and 26. It uses 67108864 or
        // 33554432 when the caller left the pair unset.
        var sourceFlags = 100663296
        if (sourceDefault == 0) {
            if ((100663296 and flags) == 0) {
                sourceFlags = if (restartComposer.N(interactionSource)) 67108864 else 33554432
                dirty = dirty or sourceFlags
            }
        } else {
            dirty = dirty or sourceFlags
        }
        // 38347923 is 0x2492493: bit 0 plus the low bit of all nine pairs (bits 1, 4, 7, 10, 13,
        // 16, 19, 22 and 25). The first branch is taken only when bit 0 is clear, every one of
        // those low bits is set, and composer.u also returns true.
        if ((38347923 and dirty) == 38347922 && restartComposer.u()) {
            restartComposer.y()
        } else {
            restartComposer.z0()
            // In this branch defaults are not resolved again; only bits 19 to 21 (0x380000) and 22
            // to 24 (0x1c00000) are cleared for a defaulted shape or defaulted colors.
            if ((flags and 1) != 0 && !restartComposer.g0()) {
                restartComposer.y()
                if ((defaults and 64) != 0) {
                    dirty = dirty and 0x380000.inv()
                }
                if ((defaults and 128) != 0) {
                    dirty = dirty and 0x1c00000.inv()
                }
            } else {
                // Each default bit swaps in a stock value: Modifier, a null icon or badge, the
                // chip token shape, and a color set built from chip tokens.
                if (modifierDefault != 0) {
                    modifier = Modifier
                }
                if (iconDefault != 0) {
                    icon = null
                }
                if (badgeDefault != 0) {
                    badge = null
                }
                if ((defaults and 64) != 0) {
                    shape = ShapeTokenResolver.shapeOf(ChipTokens.containerShape, restartComposer)
                    dirty = dirty and 0x380000.inv()
                }
                if ((defaults and 128) != 0) {
                    val selectedContainer = ColorTokenResolver.colorOf(ChipTokens.selectedContainerColor, restartComposer)
                    val unselectedContainer = ColorValue.transparent
                    val selectedIcon = ColorTokenResolver.colorOf(ChipTokens.selectedIconColor, restartComposer)
                    val unselectedIcon = ColorTokenResolver.colorOf(ChipTokens.unselectedIconColor, restartComposer)
                    val selectedText = ColorTokenResolver.colorOf(ChipTokens.selectedTextColor, restartComposer)
                    val unselectedText = ColorTokenResolver.colorOf(ChipTokens.unselectedTextColor, restartComposer)
                    // The selected and unselected text colors are each passed twice, and the
                    // unselected container color is transparent.
                    colors = DefaultItemColors(selectedIcon, unselectedIcon, selectedText, unselectedText, selectedContainer, unselectedContainer, selectedText, unselectedText)
                    dirty = dirty and 0x1c00000.inv()
                }
                if (sourceDefault != 0) {
                    interactionSource = null
                }
            }
            restartComposer.Z()
            val modifier1 = SemanticsModifiers.semantics(modifier, false, ChipSemanticsBlock.instance)
            // The surface color comes from colors.containerColor for the current selected value.
            // dirty shifted right by 3 and masked with 126 moves the selected and onClick pairs to
            // bits 1-2 and 4-5. dirty shifted right by 6 and masked with 57344 moves shape bits
            // 19-21 to bits 13-15.
            SelectableSurface.render(selected, onClick, androidx.compose.foundation.layout.o0.d(androidx.compose.foundation.layout.o0.g(modifier1, ChipTokens.height, 0.0f, 2), 1.0f), false, shape, (colors.containerColor(selected, restartComposer).getValue() as ColorValue).value, 0L, 0.0f, null, interactionSource, ComposableLambdas.remember(191488423, restartComposer, SelectableChipContent(icon, colors, selected, badge, label)), restartComposer, (dirty shr 3 and 126) or (dirty shr 6 and 57344), 968)
        }
        // The stored lambda takes the current locals, which may by now hold resolved defaults,
        // plus the original flags and defaults.
        val scope = restartComposer.a0()
        if (scope != null) {
            scope.d = SelectableChipLambda(label, selected, onClick, modifier, icon, badge, shape, colors, interactionSource, flags, defaults)
        }
    }
}
