/*
 * A composable slot that shows the title as a TextLabel. A null title emits nothing, as does the
 * branch that only calls composer.y().
 */
package obfuscated

import androidx.compose.runtime.Composer

private class TitleContent(val title: String?) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.u()) {
            composer.y()
        } else {
            title?.let {
                TextLabel(it, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, null, null, composer, 0, 65534)
            }
        }
    }
}
