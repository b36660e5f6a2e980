/*
 * Shows ShoppingCartScreen for the captured state and onAction, unless (p1 and 11) equals 2 and
 * the composer is skipping.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class ScreenWrapper(
    val state: ScreenState,
    val onAction: Function1<*, *>
) : Function2<Composer, Int, Unit> {

    override fun invoke(p0: Composer, p1: Int) {
        if ((p1 and 11) != 2 || !p0.skipping) {
            ShoppingCartScreen(state, onAction, p0, 8)
        } else {
            p0.skipToGroupEnd()
        }
    }
}
