/*
 * Adapts badge to a row-scoped lambda that ignores the scope; badge runs with changed 0 unless
 * (changed and 0x11) is 16 and composer.u() holds.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class BadgeContent(
    private val badge: (Composer, Int) -> Unit
) : (RowScopeLike, Composer, Int) -> Unit {
    override fun invoke(scope: RowScopeLike, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.u()) {
            composer.y()
        } else {
            badge.invoke(composer, 0)
        }
    }
}
