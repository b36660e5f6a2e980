/*
 * A composable item lambda for a list of colour headers. It reads the ColorValue at the given
 * index and draws a title row that, when clicked, selects that index in headerIndex. Change flags
 * come from the scope, the index and the colour. The body is skipped when nothing changed and the
 * composer allows it.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class HeaderItemContent(
    val items: List<*>,
    val headerIndex: ValueState
) : LambdaBase<Unit>(4), (ItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(scope: ItemScope, index: Int, composer: Composer, changed: Int) {
        // Skips the item when neither the scope nor the index changed.
        var dirty = if ((changed and 0xe) == 0) {
            (if (composer.N(scope)) 4 else 2) or changed
        } else {
            changed
        }
        // The index bits under 0x70 are filled only when the caller left them unset: 32 if the
        // index changed, 16 if it did not.
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.k(index)) 32 else 16)
        }
        if ((dirty and 0x2db) == 146 && composer.u()) {
            composer.y()
        } else {
            val current = items[index]
            var itemDirty = dirty and 0x7e
            // Every element must be a ColorValue; any other type throws ClassCastException, and an
            // index outside items fails on the line above.
            val color = (current as ColorValue).value
            if ((dirty and 0x70) == 0) {
                itemDirty = itemDirty or (if (composer.k(index)) 32 else 16)
            }
            // Adds 256 if the colour changed or 128 if it did not, in bits that the next skip
            // check covers.
            itemDirty = (if (composer.l(color)) 256 else 128) or itemDirty
            if ((itemDirty and 0x16d1) == 1168 && composer.u()) {
                composer.y()
            } else {
                val modifier = androidx.compose.foundation.layout.o0.n(
                    ModifierDecorations.decorate(
                        androidx.compose.foundation.layout.g0.h(Modifier, 2, 0.0f, 2),
                        HeaderItemStyle.instance
                    ),
                    60
                )
                // Remembers the click handler per header state and index.
                composer.g(511388516)
                val headerChanged = composer.N(headerIndex)
                val anyChanged = composer.N(index) or headerChanged
                var onClick = composer.h()
                // A new SelectHeaderIndexAction is stored only when headerIndex or index has
                // changed or the slot is empty.
                if (anyChanged || onClick === Composer.a.b) {
                    onClick = SelectHeaderIndexAction(index, headerIndex)
                    composer.H(onClick)
                }
                composer.L()
                ColorPickerKt4.colorTitleRow(
                    itemDirty shr 3 and 0x70,
                    color,
                    composer,
                    androidx.compose.foundation.p.c(modifier, onClick as Function0<*>)
                )
            }
        }
    }
}
