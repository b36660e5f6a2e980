/*
 * Supplies list-item content keyed by scope and index.
 */
package obfuscated

import androidx.compose.runtime.Composer

class ComposableSlot : ItemContent<ListItemScope, Int, Composer, Int, Unit> {

    override fun render(
        scope: ListItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // Bits 0x6 hold the scope's change state and 0x30 the index's. Each is read from the
        // composer only when the caller left it unset.
        var dirty = changed
        if ((changed and 0x6) == 0) {
            dirty = (if (composer.N(scope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        if (composer.F(dirty and 0x1, (dirty and 0x93) != 0x92)) {
            // The item content never completes normally.
            throw NullPointerException()
        }
        composer.skipToGroupEnd()
    }
}
