/*
 * Composable callback that throws NullPointerException when composer.F returns true for the
 * changed bits, else calls composer.y.
 */
package obfuscated

import androidx.compose.runtime.Composer

@IterableCompositeGenerator
internal class ContentLambda20 : Callback2<Composer, Int, UnitValue> {
    override fun invoke(composer: Composer, changed: Int): UnitValue {
        if (composer.F(changed and 1, (changed and 3) != 2)) {
            throw NullPointerException()
        }
        composer.y()
        return UnitValue.INSTANCE
    }
}
