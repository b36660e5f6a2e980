/*
 * Six-argument function that packs its first four arguments into an array and hands that to the
 * composer's A method, ignoring changed.
 */
package obfuscated

import androidx.compose.runtime.Composer

class ComposableLambdaFourArgs : SixArgFunction<Any?, Any?, Any?, Any?, Composer, Int, Unit> {
    override fun apply(first: Any?, second: Any?, third: Any?, fourth: Any?, composer: Composer, changed: Int) {
        composer.A(arrayOf(first, second, third, fourth))
    }
}
