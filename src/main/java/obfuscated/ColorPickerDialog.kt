/*
 * Shows a color picker dialog through ThemedSurface only while openDialog.value is true. The color
 * is held in a MutableState that is seeded once with initialColor. The content lambda receives the
 * open flag, dialog color, button callback, color state, title and initial color.
 */
@file:testTag

package obfuscated

import androidx.compose.runtime.Composer
import de.talvovio.meincongstar.core.ui.ThemedSurface

fun ColorPickerDialog(
    initialColor: Long,
    dialogColor: Long,
    openDialog: MutableState<Boolean>,
    title: String,
    onButtonClick: (Int) -> Unit,
    composer: Composer,
    changed: Int
) {
    val groupComposer = composer.r(-144195524)
    // The four false results of l, l, N and n give 2 + 16 + 1024 + 8192 = 9234. Reaching 9362
    // under the mask 0xb6db therefore also needs bit 128 from changed itself, since no check here
    // adds it.
    if (((changed or (if (groupComposer.l(initialColor)) 4 else 2) or (if (groupComposer.l(dialogColor)) 32 else 16) or
            (if (groupComposer.N(title)) 2048 else 1024) or (if (groupComposer.n(onButtonClick)) 16384 else 8192)) and 0xb6db) == 9362 &&
        groupComposer.u()
    ) {
        groupComposer.y()
    } else {
        groupComposer.O(-972479427)
        var remembered = groupComposer.h()
        // Created only when the slot is identical to Composer.a.b, so a later initialColor does
        // not replace a color already held.
        if (remembered === Composer.a.b) {
            remembered = androidx.compose.runtime.C.g(ColorValue(initialColor))
            groupComposer.H(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val colorValue = remembered as MutableState<ColorValue>
        groupComposer.Y(false)
        if (openDialog.value) {
            ThemedSurface(
                null,
                null,
                null,
                ComposableLambdas.rememberComposableLambda(
                    1310537945,
                    groupComposer,
                    ColorDialogContent(openDialog, dialogColor, onButtonClick, colorValue, title, initialColor)
                ),
                groupComposer,
                3072,
                7
            )
        }
    }
    val scope = groupComposer.a0()
    if (scope != null) {
        // Stores a ColorDialogRecomposer holding every argument and changed, but only when a0()
        // returns a scope.
        scope.d = ColorDialogRecomposer(initialColor, dialogColor, openDialog, title, onButtonClick, changed)
    }
}
