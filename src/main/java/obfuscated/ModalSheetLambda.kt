/*
 * Runs a modal sheet composable with a fixed set of arguments. When invoked with a Composer, it
 * opens a restart group and works out, for each argument, whether the argument changed or was
 * omitted. It then fills omitted arguments with their defaults and calls ModalSheet with the
 * resulting flag words. Afterwards it registers a fresh copy of itself as the group's update
 * scope, built from the values resolved here, so a recomposition reruns the same path.
 * changedFlags and extraChangedFlags carry the caller's per-argument change bits for the two flag
 * words, and defaultFlags has one bit for each omitted argument.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlin.jvm.internal.Lambda

/**
 * Extends Lambda with arity 2 so that it can serve as the (Composer, Int) function that
 * updateScope takes.
 */
internal class ModalSheetLambda(
    private val onDismissRequest: () -> Unit,
    private val modifier: Modifier,
    private val sheetState: Route,
    private val sheetMaxWidth: Float,
    private val shape: Shape,
    private val containerColor: Color,
    private val contentColor: Color,
    private val tonalElevation: Float,
    private val scrimColor: Color,
    private val dragHandle: (@Composable () -> Unit)?,
    private val windowInsets: LayoutMeasurer,
    private val properties: ModalSheetProperties,
    private val content: @Composable ColumnScope.() -> Unit,
    private val changedFlags: Int,
    private val extraChangedFlags: Int,
    private val defaultFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        // These are copied into vars because the defaults step below may replace them. The copies,
        // not the fields, go to ModalSheet and to the restarted lambda.
        var modifier = modifier
        var sheetState = sheetState
        var sheetMaxWidth = sheetMaxWidth
        var shape = shape
        var containerColor = containerColor
        var contentColor = contentColor
        var tonalElevation = tonalElevation
        var scrimColor = scrimColor
        var dragHandle = dragHandle
        var windowInsets = windowInsets
        var properties = properties
        val flags = refreshChangedFlags(changedFlags or 1)
        val flags1 = refreshChangedFlags(extraChangedFlags)
        val defaults = defaultFlags
        val restartComposer = p1.startRestartGroup(944867294)

        // Each argument owns a field of bits in dirty or dirty1. For onDismissRequest the field is
        // bits 1 and 2. If the caller left them at 0, the composer is asked, and the field becomes
        // 4 when the instance changed or 2 when it did not. If the argument was omitted (defaults
        // bit 1), the field gets 6. Later fields sit at 0x30, 0x180, 0xc00 and so on, each three
        // bits higher.
        var dirty = if ((defaults and 1) != 0) {
            flags or 6
        } else if ((flags and 6) == 0) {
            (if (restartComposer.changedInstance(onDismissRequest)) 4 else 2) or flags
        } else {
            flags
        }
        val modifierDefault = defaults and 2
        if (modifierDefault != 0) {
            dirty = dirty or 0x30
        } else if ((flags and 0x30) == 0) {
            dirty = dirty or if (restartComposer.changed(modifier)) 32 else 16
        }
        if ((flags and 0x180) == 0) {
            // An argument whose default is computed in composition, such as sheetState, never gets
            // both bits here. It gets 256 only if it was passed and changed, and 128 otherwise.
            dirty = dirty or if ((defaults and 4) == 0 && restartComposer.changed(sheetState)) 256 else 128
        }
        val maxWidthDefault = defaults and 8
        if (maxWidthDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((flags and 0xc00) == 0) {
            dirty = dirty or if (restartComposer.changed(sheetMaxWidth)) 2048 else 1024
        }
        if ((flags and 0x6000) == 0) {
            dirty = dirty or if ((defaults and 0x10) == 0 && restartComposer.changed(shape)) 16384 else 8192
        }
        if ((flags and 0x30000) == 0) {
            dirty = dirty or
                // Colours are compared by their packed value as a Long.
                if ((defaults and 0x20) == 0 && restartComposer.changed(containerColor.value.toLong())) 131072 else 65536
        }
        if ((flags and 0x180000) == 0) {
            dirty = dirty or
                if ((defaults and 0x40) == 0 && restartComposer.changed(contentColor.value.toLong())) 1048576 else 524288
        }
        val elevationDefault = defaults and 0x80
        if (elevationDefault == 0) {
            if ((flags and 0xc00000) == 0) {
                dirty = dirty or if (restartComposer.changed(tonalElevation)) 8388608 else 4194304
            }
        } else {
            // An omitted tonalElevation sets both bits of its field, because 12582912 is 0xc00000.
            dirty = dirty or 12582912
        }
        if ((flags and 0x6000000) == 0) {
            dirty = dirty or
                if ((defaults and 0x100) == 0 && restartComposer.changed(scrimColor.value.toLong())) 67108864 else 33554432
        }
        val dragHandleDefault = defaults and 0x200
        if (dragHandleDefault != 0) {
            dirty = dirty or 0x30000000
        } else if ((flags and 0x30000000) == 0) {
            dirty = dirty or if (restartComposer.changedInstance(dragHandle)) 536870912 else 268435456
        }
        // dirty1 covers the last three arguments: windowInsets at bits 1 and 2, properties at 0x30
        // and content at 0x180.
        var dirty1 = if ((flags1 and 6) == 0) {
            flags1 or if ((defaults and 0x400) == 0 && restartComposer.changed(windowInsets)) 4 else 2
        } else {
            flags1
        }
        val propertiesDefault = defaults and 0x800
        if (propertiesDefault != 0) {
            dirty1 = dirty1 or 0x30
        } else if ((flags1 and 0x30) == 0) {
            dirty1 = dirty1 or if (restartComposer.changed(properties)) 32 else 16
        }
        if ((defaults and 0x1000) != 0) {
            dirty1 = dirty1 or 0x180
        } else if ((flags1 and 0x180) == 0) {
            dirty1 = dirty1 or if (restartComposer.changedInstance(content)) 256 else 128
        }

        // The body is skipped only when both masked words equal their fixed patterns and the
        // composer reports that it is skipping. Otherwise defaults are resolved and ModalSheet is
        // called.
        if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x93) == 146 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            restartComposer.startDefaults()
            // When bit 0 is set and the stored defaults are still valid, the defaults group is
            // skipped and the values this lambda holds are kept; for a restarted copy these are
            // the ones resolved earlier. The fields of composition-computed defaults are cleared
            // to zero, so ModalSheet gets neither a changed nor an unchanged mark for them.
            if ((flags and 1) != 0 && !restartComposer.defaultsInvalid) {
                restartComposer.skipToGroupEnd()
                if ((defaults and 4) != 0) {
                    dirty = dirty and 0x380.inv()
                }
                if ((defaults and 0x10) != 0) {
                    dirty = dirty and 0xe000.inv()
                }
                if ((defaults and 0x20) != 0) {
                    dirty = dirty and 0x70000.inv()
                }
                if ((defaults and 0x40) != 0) {
                    dirty = dirty and 0x380000.inv()
                }
                if ((defaults and 0x100) != 0) {
                    dirty = dirty and 0x0e000000.inv()
                }
                if ((defaults and 0x400) != 0) {
                    dirty1 = dirty1 and 0xe.inv()
                }
            } else {
                // Otherwise each omitted argument is replaced by its default. contentColor is
                // derived from the containerColor chosen just above, so containerColor has to be
                // resolved first.
                if (modifierDefault != 0) {
                    modifier = Modifier
                }
                if ((defaults and 4) != 0) {
                    sheetState = rememberSheetState(restartComposer)
                    dirty = dirty and 0x380.inv()
                }
                if (maxWidthDefault != 0) {
                    sheetMaxWidth = SheetDefaults.maxWidth
                }
                if ((defaults and 0x10) != 0) {
                    shape = SheetDefaults.shape(restartComposer)
                    dirty = dirty and 0xe000.inv()
                }
                if ((defaults and 0x20) != 0) {
                    containerColor = SheetDefaults.containerColor(restartComposer)
                    dirty = dirty and 0x70000.inv()
                }
                if ((defaults and 0x40) != 0) {
                    contentColor = contentColorOf(containerColor, restartComposer)
                    dirty = dirty and 0x380000.inv()
                }
                if (elevationDefault != 0) {
                    tonalElevation = 0f
                }
                if ((defaults and 0x100) != 0) {
                    // The default scrim is the scrim token colour at 0.32 alpha.
                    scrimColor = tokenColor(ScrimTokens.color, restartComposer).copy(alpha = 0.32f)
                    dirty = dirty and 0x0e000000.inv()
                }
                if (dragHandleDefault != 0) {
                    dragHandle = SheetSingletons.dragHandle
                }
                if ((defaults and 0x400) != 0) {
                    windowInsets = SheetDefaults.windowInsets(restartComposer)
                    dirty1 = dirty1 and 0xe.inv()
                }
                if (propertiesDefault != 0) {
                    properties = SheetPropertyDefaults.properties
                }
            }
            restartComposer.endDefaults()
            // The first word loses bit 0 and bit 31. The second keeps only the properties and
            // content fields (0x3f0) and drops the windowInsets field, while windowInsets itself
            // is passed wrapped in InsetsProvider.
            ModalSheet(
                onDismissRequest,
                modifier,
                sheetState,
                sheetMaxWidth,
                shape,
                containerColor,
                contentColor,
                tonalElevation,
                scrimColor,
                dragHandle,
                InsetsProvider(windowInsets),
                properties,
                content,
                restartComposer,
                dirty and 0x7ffffffe,
                dirty1 and 0x3f0,
                0
            )
        }
        // endRestartGroup may return null, in which case no restart is registered. Otherwise the
        // new copy carries the resolved values along with the original flags and defaults mask.
        restartComposer.endRestartGroup()?.updateScope(
            ModalSheetLambda(
                onDismissRequest,
                modifier,
                sheetState,
                sheetMaxWidth,
                shape,
                containerColor,
                contentColor,
                tonalElevation,
                scrimColor,
                dragHandle,
                windowInsets,
                properties,
                content,
                flags,
                flags1,
                defaults
            )
        )
    }
}
