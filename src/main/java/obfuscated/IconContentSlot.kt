/*
 * Calls SheetHeader with null and zero arguments when p1.F, given bits of p2, returns true;
 * otherwise it skips to the group end.
 */
package obfuscated

import androidx.compose.runtime.Composer

class IconContentSlot : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        if (p1.F(p2 and 1, (p2 and 3) != 2)) {
            SheetLayouts.SheetHeader(null,
                null, 0L, 0L, p1, 0)
        } else {
            p1.skipToGroupEnd()
        }
    }
}
