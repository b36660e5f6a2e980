/*
 * Throws NullPointerException when composer.F, given the low bit of value and whether its low two
 * bits differ from 2, returns true; otherwise it skips the group.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class PlaceholderContent : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, value: Int) {
        if (composer.F(value and 1, (value and 3 != 2))) {
            throw NullPointerException();
        } else {
            composer.skipToGroupEnd()
        }
    }

}
