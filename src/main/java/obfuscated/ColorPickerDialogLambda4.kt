/*
 * Runs one composition of a colour-picker dialog, then registers a copy of itself so the composer
 * can replay it with the same arguments. It first builds a dirty mask from the caller's change
 * flags, the default mask and the composer's own comparisons. It then either skips or fills in the
 * ring settings left to defaults. Next it remembers two states, the picked ColorSpace and its hex
 * text, plus a dismiss action, and passes them all to BasicDialog with a ColorPickerDialogContent4
 * body. The start and end restart group calls must stay paired around all of this, including the
 * skip path.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Bit n of default marks parameter n as left to its default, from initialColor at bit 0 to
 * onDismiss at bit 7; changed carries the caller's three-bit slots in the same parameter order.
 */
internal class ColorPickerDialogLambda4(
    private val initialColor: Long,
    private val ringOuterRadiusFraction: Float,
    private val ringInnerRadiusFraction: Float,
    private val ringBackgroundColor: Long,
    private val ringBorderStrokeColor: Long,
    private val ringBorderStrokeWidth: Float,
    private val selectionRadius: Float,
    private val onDismiss: (ColorSpace, String) -> Unit,
    private val changed: Int,
    private val default: Int,
) : LambdaBase<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        selector: Int
    ) {
        var outerRadiusFraction = ringOuterRadiusFraction
        var innerRadiusFraction = ringInnerRadiusFraction
        var backgroundColor = ringBackgroundColor
        var borderStrokeColor = ringBorderStrokeColor
        var borderStrokeWidth = ringBorderStrokeWidth
        var selectorRadius = selectionRadius
        // Bit 0 is forced on here, and every branch below ORs these flags into dirty, so dirty
        // always has bit 0 set.
        val changedFlags = changed or 1
        val restartComposer = composer.startRestartGroup(815768833)
        // Three bits per parameter: default used, changed or unchanged since the last composition.
        var dirty =
            if ((default and 1) != 0) {
                changed or 7
            } else if ((changedFlags and 0xe) == 0) {
                (if (restartComposer.changed(initialColor)) 4 else 2) or changedFlags
            } else {
                changedFlags
            }
        // Each later parameter repeats the first one's pattern three bits higher. A default bit
        // fills its slot with 0b011 (0x30 for outerRadiusFraction). An empty caller slot is filled
        // by asking the composer: 0b010 if the value changed, 0b001 if not, so 32 or 16 here. A
        // non-empty caller slot is kept as given.
        val outerRadiusDefault = default and 2
        if (outerRadiusDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changedFlags and 0x70) == 0) {
            dirty = dirty or (if (restartComposer.changed(outerRadiusFraction)) 32 else 16)
        }
        val innerRadiusDefault = default and 4
        if (innerRadiusDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changedFlags and 0x380) == 0) {
            dirty = dirty or (if (restartComposer.changed(innerRadiusFraction)) 256 else 128)
        }
        val backgroundDefault = default and 8
        if (backgroundDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changedFlags and 0x1c00) == 0) {
            dirty = dirty or (if (restartComposer.changed(backgroundColor)) 2048 else 1024)
        }
        val borderColorDefault = default and 0x10
        if (borderColorDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changedFlags and 0xe000) == 0) {
            dirty = dirty or (if (restartComposer.changed(borderStrokeColor)) 16384 else 8192)
        }
        val borderWidthDefault = default and 0x20
        if (borderWidthDefault != 0) {
            dirty = dirty or 196608
        } else if ((changedFlags and 0x70000) == 0) {
            dirty = dirty or (if (restartComposer.changed(borderStrokeWidth)) 131072 else 65536)
        }
        val selectorRadiusDefault = default and 0x40
        if (selectorRadiusDefault != 0) {
            dirty = dirty or 1572864
        } else if ((changedFlags and 0x380000) == 0) {
            dirty = dirty or (if (restartComposer.changed(selectorRadius)) 1048576 else 524288)
        }
        // onDismiss takes the last slot, bits 22 to 24, and is marked defaulted by bit 0x80 of
        // default.
        if ((0x80 and default) != 0) {
            dirty = dirty or 12582912
        } else if ((0x1c00000 and changedFlags) == 0) {
            dirty = dirty or (if (restartComposer.changed(onDismiss)) 8388608 else 4194304)
        }
        // Skipping needs bit 0 clear and every slot, masked with 0b101, to read 0b001 (unchanged
        // or defaulted); 0x492492 is that pattern. Since bit 0 is always set in this lambda, the
        // test never passes and the body always runs. One changed slot, for example 32 for the
        // outer radius, would also break the match.
        if ((dirty and 0x16db6db) == 4793490 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            // Defaults are filled only when the body runs, and they are written back into the
            // vars, so the restart copy registered below captures the resolved values.
            if (outerRadiusDefault != 0) {
                outerRadiusFraction = 0.9f
            }
            if (innerRadiusDefault != 0) {
                innerRadiusFraction = 0.6f
            }
            if (backgroundDefault != 0) {
                backgroundColor = ColorSpace.defaultBackground
            }
            if (borderColorDefault != 0) {
                borderStrokeColor = ColorSpace.defaultBorder
            }
            if (borderWidthDefault != 0) {
                borderStrokeWidth = 4f
            }
            if (selectorRadiusDefault != 0) {
                selectorRadius = 8f
            }
            restartComposer.startReplaceableGroup(-492369756)
            // The state is created only on the first composition, when the slot is Composer.Empty,
            // and later compositions reuse it. So a new initialColor does not reset the selection.
            var colorSlot = restartComposer.rememberedValue()
            if (colorSlot === Composer.Empty) {
                colorSlot = mutableStateOf(
                    ColorSpace(
                        ColorSpace.copy(initialColor, 0f, 0b1111)
                    )
                )
                restartComposer.updateRememberedValue(colorSlot)
            }
            restartComposer.endReplaceableGroup()
            val selectedColor = colorSlot as MutableState<*>
            restartComposer.startReplaceableGroup(-492369756)
            // The hex text is seeded once from the selected colour's value and is not recomputed
            // here when that colour changes.
            var contentSlot = restartComposer.rememberedValue()
            if (contentSlot === Composer.Empty) {
                contentSlot = mutableStateOf(
                    ColorToHsl
                        .toHexArgb((selectedColor.value as ColorSpace).value)
                )
                restartComposer.updateRememberedValue(contentSlot)
            }
            restartComposer.endReplaceableGroup()
            val dialogContent = contentSlot as MutableState<*>
            restartComposer.startReplaceableGroup(1618982084)
            // `or` is used rather than `||` so all three changed calls run on every composition
            // and the composer reads its slots in the same order each time. Any change rebuilds
            // the ColorPickerDismissAction2.
            val inputsChanged = restartComposer.changed(onDismiss) or
                restartComposer.changed(selectedColor) or
                restartComposer.changed(dialogContent)
            var dismissSlot = restartComposer.rememberedValue()
            if (inputsChanged || dismissSlot === Composer.Empty) {
                dismissSlot = ColorPickerDismissAction2(
                    onDismiss,
                    selectedColor,
                    dialogContent
                )
                restartComposer.updateRememberedValue(dismissSlot)
            }
            restartComposer.endReplaceableGroup()
            val onDialogDismissRequest = dismissSlot as Function0<*>
            // The body receives the resolved settings, both states, the dirty mask and onDismiss,
            // so any edit here must keep this argument order.
            val content = ColorPickerDialogContent4(
                initialColor,
                outerRadiusFraction,
                innerRadiusFraction,
                backgroundColor,
                borderStrokeColor,
                borderStrokeWidth,
                selectorRadius,
                selectedColor,
                dialogContent,
                dirty,
                onDismiss
            )
            BasicDialog(
                onDialogDismissRequest,
                null,
                ComposableLambdas.create(1252981642, restartComposer, content),
                restartComposer,
                384,
                2
            )
        }
        // endRestartGroup returns null when the group cannot be restarted. Otherwise a copy
        // carrying the current values, the already forced flags and the same default mask is
        // registered to rerun the group.
        restartComposer.endRestartGroup()?.updateScope(
            ColorPickerDialogLambda4(
                initialColor,
                outerRadiusFraction,
                innerRadiusFraction,
                backgroundColor,
                borderStrokeColor,
                borderStrokeWidth,
                selectorRadius,
                onDismiss,
                changedFlags,
                default
            )
        )
    }
}
