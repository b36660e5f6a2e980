/*
 * Returns a PaddingFromInsets made from the current InsetsHolder's insets. The value from
 * composer.h() is reused while composer.N(holder) is false and that value is not Composer.a.b;
 * otherwise a new one is built and passed to composer.H.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@GeneratedMarker
class RememberedStateFactory : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        index: Int
    ): Modifier {
        composer.O(359872873)
        val holder = InsetsHolder.current(composer)
        val holderChanged = composer.N(holder)
        val remembered = composer.h()
        if (!holderChanged) {
            if (remembered !== Composer.a.b) {
                val s = remembered as PaddingFromInsets
                composer.G()
                return s
            }
        }
        val any = PaddingFromInsets(holder.insets)
        composer.H(any)
        val s2 = any as PaddingFromInsets
        composer.G()
        return s2
    }
}
