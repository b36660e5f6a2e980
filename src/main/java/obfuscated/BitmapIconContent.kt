/*
 * Composable body that draws a bitmap as a tinted icon. Each call builds a dirty bit set from the
 * caller's flags and from comparing the parameters. It skips the whole group when nothing changed
 * and the composer is skipping. Otherwise it fills in a defaulted modifier and tint, remembers an
 * ImagePainter for the bitmap and passes it to IconComposables.icon, and the restart scope gets a
 * fresh instance holding the resolved arguments.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Bits of defaultMask mark defaulted parameters: 1 bitmap, 2 contentDescription, 4 modifier, 8
 * tint.
 */
internal class BitmapIconContent(
    @JvmField val bitmap: BitmapImage,
    @JvmField val contentDescription: String?,
    @JvmField val modifier: Modifier,
    @JvmField val tint: Long,
    @JvmField val changed: Int,
    @JvmField val defaultMask: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, unusedChanged: Int) {
        val bitmap = bitmap
        val contentDescription = contentDescription
        var modifier = modifier
        var tint = tint
        val changedFlags = ChangedFlags.update(changed or 1)
        val defaults = defaultMask
        val defaultModifier = IconComposables.defaultModifier
        val restartComposer = composer.startRestartGroup(-1092052280)
        // Bit flags telling which parameters changed since the last composition
        var dirty: Int
        if ((defaults and 1) != 0) {
            dirty = changedFlags or 6
        } else if ((changedFlags and 6) == 0) {
            dirty = (if (restartComposer.changedInstance(bitmap)) 4 else 2) or changedFlags
        } else {
            dirty = changedFlags
        }
        if ((2 and defaults) != 0) {
            dirty = dirty or 0x30
        } else if ((changedFlags and 0x30) == 0) {
            dirty = dirty or if (restartComposer.changed(contentDescription)) 32 else 16
        }
        val modifierDefault = defaults and 4
        if (modifierDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changedFlags and 0x180) == 0) {
            dirty = dirty or if (restartComposer.changed(modifier)) 256 else 128
        }
        if ((changedFlags and 0xc00) == 0) {
            dirty = dirty or if ((defaults and 8) == 0 && restartComposer.changed(tint)) 2048 else 1024
        }
        // Slots read 2, 16, 128 and 1024 when unchanged and 4, 32, 256 and 2048 when changed.
        // Masking with 0x493 yields 1170 only if no slot holds its changed value and bit 1 is
        // clear. For example, a changed bitmap leaves 0 in the first slot, so the body runs.
        if ((dirty and 0x493) == 1170 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            restartComposer.startDefaults()
            if ((changedFlags and 1) != 0 && !restartComposer.defaultsInvalid) {
                restartComposer.skipToGroupEnd()
                if ((defaults and 8) != 0) {
                    dirty = dirty and 0x1c00.inv()
                }
            } else {
                if (modifierDefault != 0) {
                    modifier = Modifier
                }
                if ((defaults and 8) != 0) {
                    tint = (restartComposer.consume(ContentColors.localContentColor) as ColorValue).packed
                    dirty = dirty and 0x1c00.inv()
                }
            }
            restartComposer.endDefaults()
            val bitmapChanged = restartComposer.changed(bitmap)
            var painter = restartComposer.rememberedValue()
            // The painter is rebuilt only when the bitmap changed or nothing is remembered yet.
            if (bitmapChanged || painter === Composer.Empty) {
                painter = ImagePainter(bitmap)
                restartComposer.updateRememberedValue(painter)
            }
            IconComposables.icon(
                painter as ImagePainter,
                contentDescription,
                modifier,
                tint,
                restartComposer,
                dirty and 0x1ff0,
                0,
            )
        }
        // Null means no restart is needed; otherwise recomposition reruns this body with the
        // resolved modifier and tint.
        restartComposer.endRestartGroup()?.updateScope(
            BitmapIconContent(bitmap, contentDescription, modifier, tint, changedFlags, defaults)
        )
    }
}
