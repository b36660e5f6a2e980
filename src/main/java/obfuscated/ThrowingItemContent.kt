/*
 * Item content that never draws anything: when the composer decides it must run, it throws a
 * NullPointerException, and otherwise it skips its group.
 */
package obfuscated

import androidx.compose.runtime.Composer

class ThrowingItemContent :
    (ItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(scope: ItemScope, index: Int, composer: Composer, changed: Int) {
        var i = changed
        // Zero bits mean unknown, so the composer is asked whether the scope and the index
        // changed.
        if ((changed and 6) == 0) {
            i = i or if (composer.changed(scope)) 4 else 2
        }
        if ((changed and 48) == 0) {
            i = i or if (composer.changed(index)) 32 else 16
        }
        // The item content has no body; running it always fails.
        if (composer.shouldExecute((i and 147) != 146, i and 1)) {
            throw NullPointerException()
        }
        composer.skipToGroupEnd()
    }
}
