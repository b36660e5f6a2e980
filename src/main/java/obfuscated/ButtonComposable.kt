/*
 * Stores one button call's arguments with its changed and default masks. invoke folds each
 * parameter into a dirty mask, fills in defaults for modifier, enabled, shape, colors and
 * interactionSource when its branch allows, and draws a clickable surface whose colors depend on
 * enabled. The surface receives a remapped part of dirty. A fresh instance with the same masks
 * goes to a0()?.d at the end.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class ButtonComposable(
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val shape: Shape,
    private val colors: ButtonColorSet,
    private val interactionSource: InteractionTracker?,
    private val content: (Composer, Int) -> Unit,
    private val changed: Int,
    private val default: Int,
) : LambdaBase<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * Works on local copies of the fields, since defaults may replace modifier, enabled, shape,
     * colors and interactionSource; changed gets bit 0 forced on before
     * ComposeBits.updateChangedFlags.
     */
    override fun invoke(composer: Composer, intValue: Int) {
        val onClick = this.onClick
        var modifier = this.modifier
        var enabled = this.enabled
        var shape = this.shape
        var colors = this.colors
        var interactionSource = this.interactionSource
        val content = this.content
        val changed = ComposeBits.updateChangedFlags(this.changed or 0x1)
        val default = this.default

        // Restart group: each parameter sets bits in dirty when it changed or uses its default.
        val restartComposer = composer.r(1594730011)
        // Slot 0 (bits 1-3) is onClick. It is 6 when defaulted, and 4 or 2 by the n(onClick)
        // result when that slot of changed is empty. Otherwise it is kept from changed, which
        // dirty always starts from.
        var dirty: Int
        if ((default and 1) != 0) {
            dirty = changed or 6
        } else if ((changed and 6) == 0) {
            dirty = (if (restartComposer.n(onClick)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // Later slots sit at shifts 4, 7, 10, 13, 16 and 19 in parameter order; a defaulted
        // modifier, enabled, interactionSource or content sets both low bits of its slot.
        val modifierDefault = default and 2
        if (modifierDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (restartComposer.N(modifier)) 32 else 16)
        }
        val enabledDefault = default and 4
        if (enabledDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (restartComposer.e(enabled)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            // A defaulted shape or colors sets only the low bit (1024, 8192) and makes no N check;
            // their values are computed through restartComposer below.
            dirty = dirty or (if ((default and 8) == 0 && restartComposer.N(shape)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if ((default and 0x10) == 0 && restartComposer.N(colors)) 16384 else 8192)
        }
        val interactionSourceDefault = default and 0x20
        // Starts as 196608, both bits, for a defaulted interactionSource, and is replaced by the N
        // result only when that slot of changed is empty.
        var interactionSourceBits = 196608
        if (interactionSourceDefault == 0) {
            if ((changed and 0x30000) == 0) {
                interactionSourceBits = if (restartComposer.N(interactionSource)) 131072 else 65536
                dirty = dirty or interactionSourceBits
            }
        } else {
            dirty = dirty or interactionSourceBits
        }
        if ((default and 0x40) != 0) {
            dirty = dirty or 0x180000
        } else if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (restartComposer.n(content)) 1048576 else 524288)
        }
        // 0x92493 picks bit 0 and the low bit of all seven slots. The masked value equals 599186
        // only when bit 0 is clear and every slot has its low bit set, as a default or a false
        // check leaves it.
        if ((dirty and 0x92493) == 599186 && restartComposer.u()) {
            restartComposer.y()
        } else {
            restartComposer.z0()
            // On this path the locals keep the stored field values and nothing is computed; only
            // the shape and colors slots are cleared when those were defaulted.
            if ((changed and 1) != 0 && !restartComposer.g0()) {
                restartComposer.y()
                if ((default and 8) != 0) {
                    dirty = dirty and 0x1c00.inv()
                }
                if ((default and 0x10) != 0) {
                    dirty = dirty and 0xe000.inv()
                }
            } else {
                if (modifierDefault != 0) {
                    modifier = Modifier.T2
                }
                if (enabledDefault != 0) {
                    enabled = true
                }
                if ((default and 8) != 0) {
                    shape = ButtonStyleDefaults.shape(restartComposer)
                    dirty = dirty and 0x1c00.inv()
                }
                if ((default and 0x10) != 0) {
                    val colorScheme = ThemeAccess.colorScheme(restartComposer)
                    // Default colors are built once per colorScheme and kept in its
                    // cachedButtonColors, so later calls on the same scheme reuse them without
                    // reading tokens again.
                    var defaultColors = colorScheme.cachedButtonColors
                    if (defaultColors == null) {
                        val containerToken = ButtonColorTokens.containerColor
                        val containerColor = ColorSchemeLookup.fromToken(colorScheme, containerToken)
                        val contentColor = ColorSchemeLookup.contentColorFor(
                            colorScheme,
                            ColorSchemeLookup.fromToken(colorScheme, containerToken)
                        )
                        val disabledContainerColor = ColorCopies.withAlpha(
                            ColorSchemeLookup.fromToken(colorScheme, ButtonColorTokens.disabledContainerColor),
                            ButtonColorTokens.disabledContainerOpacity,
                            14
                        )
                        val disabledContentColor = ColorCopies.withAlpha(
                            ColorSchemeLookup.fromToken(colorScheme, ButtonColorTokens.disabledContentColor),
                            ButtonColorTokens.disabledContentOpacity,
                            14
                        )
                        defaultColors = ButtonColorSet(containerColor, contentColor, disabledContainerColor, disabledContentColor)
                        colorScheme.cachedButtonColors = defaultColors
                    }
                    colors = defaultColors
                    dirty = dirty and 0xe000.inv()
                }
                if (interactionSourceDefault != 0) {
                    interactionSource = null
                }
            }
            restartComposer.Z()
            val semanticsModifier = SemanticsModifiers.semantics(modifier, false, ButtonRoleSemantics.INSTANCE)
            val containerColor = if (enabled) colors.containerColor else colors.disabledContainerColor
            // 0x1f8e keeps the onClick, enabled and shape slots in place, and shl 12 moves
            // interactionSource from bits 16-18 to 28-30, the tenth argument's slot. The modifier,
            // colors and content slots are dropped.
            Surfaces.clickableSurface(
                onClick, semanticsModifier, enabled, shape, containerColor,
                if (enabled) colors.contentColor else colors.disabledContentColor, 0f, 0f, null, interactionSource,
                ComposableLambdas.remember(-1560623888, restartComposer, ButtonContentLambda(content)), restartComposer,
                (dirty and 0x1f8e) or ((dirty shl 12) and 0x70000000), 448
            )
        }
        // The new instance gets the current locals, possibly with filled-in defaults, and the
        // already updated changed, which its own invoke passes through bit 0 and
        // updateChangedFlags again.
        restartComposer.a0()?.d =
            ButtonComposable(onClick, modifier, enabled, shape, colors, interactionSource, content, changed, default)
    }
}
