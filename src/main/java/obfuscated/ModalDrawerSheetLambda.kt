/*
 * Acts as the restartable Compose body of the modal drawer sheet. It records, for each of its
 * seven parameters, a three-bit "changed" slot in dirty: 4 when the composer sees a new value, 2
 * when the value is the same, and 6 or a fixed value when the parameter is defaulted. If the
 * composer is skipping and the masked bits match, drawing is skipped. Otherwise defaulted
 * parameters are filled in and renderDrawerSheet is called with the slots repacked. Ending the
 * group registers a copy of this lambda for later restarts.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

internal class ModalDrawerSheetLambda(
    private val modifier: Modifier,
    private val drawerShape: OutlineShape,
    private val drawerContainerColor: Long,
    private val drawerContentColor: Long,
    private val drawerTonalElevation: Float,
    private val windowInsets: LayoutMeasurer,
    private val content: Function3<ColumnContentScope, Composer, Int, Unit>,
    private val changed: Int,
    private val default: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, p1: Int) {
        var modifier = this.modifier
        var drawerShape = this.drawerShape
        var drawerContainerColor = this.drawerContainerColor
        var drawerContentColor = this.drawerContentColor
        var drawerTonalElevation = this.drawerTonalElevation
        var windowInsets = this.windowInsets
        val content = this.content
        // Bit 0 is forced on; it is tested later to decide whether caller values are kept as they
        // are.
        val updatedChanged = mergeChangedFlags(this.changed or 1)
        val default = this.default
        // The group opened here must be closed by endRestartGroup below, on both the skip and the
        // draw path.
        val restartComposer = composer.startRestartGroup(-588600583)

        // Collects which arguments changed, then resolves the defaults before drawing the sheet.
        val modifierDefault = default and 1
        // For example, with default = 1 the modifier slot becomes 6. Otherwise, if the caller sent
        // no info (slot bits 0), the composer is asked and the result is 4 if the value changed
        // and 2 if not.
        var dirty =
            if (modifierDefault != 0) {
                updatedChanged or 6
            } else if ((updatedChanged and 6) == 0) {
                updatedChanged or (if (restartComposer.changed(modifier)) 4 else 2)
            } else {
                updatedChanged
            }
        val shapeDefault = default and 2
        if (shapeDefault != 0) {
            dirty = dirty or 0x30
        } else if ((updatedChanged and 0x30) == 0) {
            dirty = dirty or (if (restartComposer.changed(drawerShape)) 32 else 16)
        }
        if ((updatedChanged and 0x180) == 0) {
            // A defaulted container color is recorded as 128 (unchanged) without asking the
            // composer, because its value is computed later.
            dirty = dirty or (if ((default and 4) == 0 && restartComposer.changed(drawerContainerColor)) 256 else 128)
        }
        if ((updatedChanged and 0xc00) == 0) {
            dirty = dirty or (if ((default and 8) == 0 && restartComposer.changed(drawerContentColor)) 2048 else 1024)
        }
        val elevationDefault = default and 0x10
        if (elevationDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((updatedChanged and 0x6000) == 0) {
            dirty = dirty or (if (restartComposer.changed(drawerTonalElevation)) 16384 else 8192)
        }
        if ((0x30000 and updatedChanged) == 0) {
            dirty = dirty or (if ((default and 0x20) == 0 && restartComposer.changed(windowInsets)) 131072 else 65536)
        }
        if ((default and 0x40) != 0) {
            dirty = dirty or 0x180000
        } else if ((updatedChanged and 0x180000) == 0) {
            dirty = dirty or (if (restartComposer.changedInstance(content)) 1048576 else 524288)
        }
        // Skips only when the composer is skipping and the bits picked by the mask equal the fixed
        // pattern; in every other case, defaults are resolved and the sheet is drawn.
        if ((0x92493 and dirty) == 599186 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            restartComposer.startDefaults()
            // When bit 0 is set and the defaults are still valid, the passed values are kept, and
            // only the slots of values normally computed from the composer are cleared.
            if ((updatedChanged and 1) != 0 && !restartComposer.defaultsInvalid) {
                restartComposer.skipToGroupEnd()
                if ((default and 4) != 0) {
                    dirty = dirty and 0x380.inv()
                }
                if ((default and 8) != 0) {
                    dirty = dirty and 0x1c00.inv()
                }
                if ((default and 0x20) != 0) {
                    dirty = dirty and 0x70000.inv()
                }
            } else {
                if (modifierDefault != 0) {
                    modifier = Modifier
                }
                if (shapeDefault != 0) {
                    drawerShape = BasicShapes.rectangle
                }
                if ((default and 4) != 0) {
                    // The container color must be resolved before the block below, because the
                    // content color is derived from it; swapping the two would use the unresolved
                    // color.
                    drawerContainerColor = DrawerSheetDefaults.containerColor(restartComposer)
                    // The slot is cleared because the value was computed here, so the child gets
                    // no change info for it.
                    dirty = dirty and 0x380.inv()
                }
                if ((default and 8) != 0) {
                    drawerContentColor = contentColorForBackground(drawerContainerColor, restartComposer)
                    dirty = dirty and 0x1c00.inv()
                }
                if (elevationDefault != 0) {
                    drawerTonalElevation = DrawerSheetDefaults.tonalElevation
                }
                if ((default and 0x20) != 0) {
                    windowInsets = DrawerSheetDefaults.windowInsets(restartComposer)
                    dirty = dirty and 0x70000.inv()
                }
            }
            restartComposer.endDefaults()
            // Repacks the slots to match renderDrawerSheet's parameter order. The window insets
            // slot moves down by 12 bits (0x70000 to 0x70), the constant 6 marks the null first
            // argument, the next five slots shift up by 6 bits, and content shifts up by 3 bits
            // (0x380000 to 0x1c00000).
            val shifted = dirty shl 6
            renderDrawerSheet(null, windowInsets, modifier, drawerShape, drawerContainerColor,
                drawerContentColor, drawerTonalElevation, content, restartComposer,
                ((dirty shr 12) and 0x70) or 6 or (shifted and 0x380) or (shifted and 0x1c00) or (0xe000 and shifted) or
                    (0x70000 and shifted) or (shifted and 0x380000) or ((dirty shl 3) and 0x1c00000), 0)
        }
        // The copy carries the resolved values together with the same default bits, so on a
        // restart the defaulted parameters are resolved again.
        restartComposer.endRestartGroup()?.updateScope(
            ModalDrawerSheetLambda(modifier, drawerShape, drawerContainerColor, drawerContentColor,
                drawerTonalElevation, windowInsets, content, updatedChanged, default)
        )
    }
}
