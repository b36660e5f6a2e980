/*
 * Runs a toggle composable from captured arguments. Each call opens a restart group and builds a
 * dirty bitmask that gives every argument a slot. A slot records whether the argument was
 * defaulted, was already settled by the incoming flags, or was found changed or unchanged by the
 * composer. The body is then either skipped, or defaults are resolved and
 * SurfaceComposables.ToggleSurface is emitted. The defaults are Modifier, enabled true, a shape
 * from ToggleDefaults, palette-cached ThumbTrackColors and a null interaction source. On leaving
 * the group, a fresh instance holding the resolved values is registered so the runtime can call it
 * again.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

internal class SwitchComposable3(
    @JvmField internal val `$checked`: Boolean,
    @JvmField internal val `$onCheckedChange`: (Boolean) -> Unit,
    @JvmField internal val `$modifier`: Modifier,
    @JvmField internal val `$enabled`: Boolean,
    @JvmField internal val `$shape`: Shape,
    @JvmField internal val `$colors`: ThumbTrackColors,
    @JvmField internal val `$interactionSource`: InteractionSource?,
    @JvmField internal val `$content`: (Composer, Int) -> Unit,
    @JvmField internal val `$$changed`: Int,
    @JvmField internal val `$$default`: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        val checked = `$checked`
        val onCheckedChange = `$onCheckedChange`
        var modifier = `$modifier`
        var enabled = `$enabled`
        var shape = `$shape`
        var colors = `$colors`
        var interactionSource = `$interactionSource`
        val content = `$content`
        val changedFlags = ChangedFlags.update(`$$changed` or 1)
        val defaultFlags = `$$default`
        val restarted = composer.startRestartGroup(1676089246)
        var dirty: Int
        // A set default bit fills the slot with both of its bits (6 for checked). Incoming flags
        // that already occupy the slot are kept as they are. Otherwise the composer compares the
        // value and adds the higher bit when it changed (4) or the lower bit when it did not (2).
        if ((defaultFlags and 1) != 0) {
            dirty = changedFlags or 6
        } else if ((changedFlags and 6) == 0) {
            dirty = (if (restarted.changed(checked)) 4 else 2) or changedFlags
        } else {
            dirty = changedFlags
        }
        if ((defaultFlags and 2) != 0) {
            dirty = dirty or 0x30
        } else if ((changedFlags and 0x30) == 0) {
            // Function arguments are compared with changedInstance rather than changed.
            dirty = dirty or if (restarted.changedInstance(onCheckedChange)) 32 else 16
        }
        val modifierDefault = defaultFlags and 4
        if (modifierDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changedFlags and 0x180) == 0) {
            dirty = dirty or if (restarted.changed(modifier)) 256 else 128
        }
        val enabledDefault = defaultFlags and 8
        if (enabledDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changedFlags and 0xc00) == 0) {
            dirty = dirty or if (restarted.changed(enabled)) 2048 else 1024
        }
        if ((changedFlags and 0x6000) == 0) {
            // Shape and colors always defer to incoming flags; when defaulted they take the
            // unchanged bit without any comparison.
            dirty = dirty or if ((defaultFlags and 0x10) == 0 && restarted.changed(shape)) 16384 else 8192
        }
        if ((0x30000 and changedFlags) == 0) {
            dirty = dirty or if ((defaultFlags and 0x20) == 0 && restarted.changed(colors)) 131072 else 65536
        }
        val interactionSourceDefault = defaultFlags and 0x40
        // A defaulted interaction source gets both slot bits, 1048576 + 524288 = 1572864.
        var interactionSourceBits = 1572864
        if (interactionSourceDefault == 0) {
            if ((changedFlags and 0x180000) == 0) {
                interactionSourceBits = if (restarted.changed(interactionSource)) 1048576 else 524288
                dirty = dirty or interactionSourceBits
            }
        } else {
            dirty = dirty or interactionSourceBits
        }
        if ((defaultFlags and 0x80) != 0) {
            dirty = dirty or 0xc00000
        } else if ((changedFlags and 0xc00000) == 0) {
            dirty = dirty or if (restarted.changedInstance(content)) 8388608 else 4194304
        }
        // The unchanged picks 2, 16, 128, 1024, 8192, 65536, 524288 and 4194304 sum to 4793490,
        // which the masked dirty value must equal, with bit 0 clear, for the body to be skipped
        // while the composer is skipping.
        if ((0x492493 and dirty) == 4793490 && restarted.skipping) {
            restarted.skipToGroupEnd()
        } else {
            restarted.startDefaults()
            // When bit 0 is set and the composer reports the defaults as still valid, the defaults
            // group is skipped and the captured shape and colors are kept. Only their dirty bits
            // are cleared if those two were defaulted.
            if ((changedFlags and 1) != 0 && !restarted.defaultsInvalid) {
                restarted.skipToGroupEnd()
                if ((defaultFlags and 0x10) != 0) {
                    dirty = dirty and 0xe000.inv()
                }
                if ((defaultFlags and 0x20) != 0) {
                    dirty = dirty and 0x70000.inv()
                }
            } else {
                if (modifierDefault != 0) {
                    modifier = Modifier
                }
                if (enabledDefault != 0) {
                    enabled = true
                }
                if ((defaultFlags and 0x10) != 0) {
                    // A defaulted shape comes from ToggleDefaults and loses its dirty bits.
                    shape = ToggleDefaults.shape(restarted)
                    dirty = dirty and 0xe000.inv()
                }
                if ((defaultFlags and 0x20) != 0) {
                    val palette = ThemeColors.current(restarted)
                    // The colors are built once per palette object and stored on it, so later
                    // calls with the same palette reuse them.
                    var cached = palette.cachedToggleColors
                    if (cached == null) {
                        val container = ToggleTokens.containerColor
                        val containerColor = PaletteColors.resolve(palette, container)
                        // The content colour is derived from the resolved container colour.
                        val contentColor = PaletteColors.contentColorFor(palette, PaletteColors.resolve(palette, container))
                        // Disabled colours are the resolved token colours with their alpha reduced
                        // by the matching opacity token.
                        val disabledContainerColor = ColorValue.withAlpha(
                            PaletteColors.resolve(palette, ToggleTokens.disabledContainerColor),
                            ToggleTokens.disabledContainerOpacity,
                            14
                        )
                        val disabledContentColor = ColorValue.withAlpha(
                            PaletteColors.resolve(palette, ToggleTokens.disabledContentColor),
                            ToggleTokens.disabledContentOpacity,
                            14
                        )
                        val checkedContainerColor = PaletteColors.resolve(palette, ToggleTokens.checkedContainerColor)
                        val checkedContentColor = PaletteColors.resolve(palette, ToggleTokens.checkedContentColor)
                        cached = ThumbTrackColors(
                            containerColor,
                            contentColor,
                            disabledContainerColor,
                            disabledContentColor,
                            checkedContainerColor,
                            checkedContentColor
                        )
                        palette.cachedToggleColors = cached
                    }
                    colors = cached
                    dirty = dirty and 0x70000.inv()
                }
                if (interactionSourceDefault != 0) {
                    interactionSource = null
                }
            }
            restarted.endDefaults()
            // Thumb and track colours are read as packed values for the current enabled and
            // checked state. The modifier gains a semantics block, the content is wrapped in a
            // remembered lambda, and only the dirty bits kept by 0xfc7e are passed on.
            SurfaceComposables.ToggleSurface(
                checked,
                onCheckedChange,
                SemanticsModifiers.semantics(modifier, false, ToggleSemanticsBlock.INSTANCE),
                enabled,
                shape,
                (colors.thumbColor(enabled, checked, restarted).value as ColorValue).packed,
                (colors.trackColor(enabled, checked, restarted).value as ColorValue).packed,
                null,
                interactionSource,
                ComposableLambdas.remember(-58218680, restarted, ToggleContentLambda(content)),
                restarted,
                dirty and 0xfc7e,
                896
            )
        }
        // endRestartGroup yields no scope when nothing can recompose this group. Otherwise the new
        // instance carries the resolved arguments with the same changed and default flags.
        restarted.endRestartGroup()?.updateScope(
            SwitchComposable3(
                checked,
                onCheckedChange,
                modifier,
                enabled,
                shape,
                colors,
                interactionSource,
                content,
                changedFlags,
                defaultFlags
            )
        )
    }
}
