/*
 * Function object that holds the arguments of a SizedBoxHost render call and, when invoked with a
 * composer, calls host.render with them again.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class SizedBoxContent2(private val host: SizedBoxHost, private val modifier: Modifier, private val width: Float, private val height: Float, private val shape: Shape, private val color: Long, private val changed: Int, private val defaultBits: Int) :
    LambdaBase<Unit>(2), (Composer?, Int) -> Unit {

    override fun invoke(composer: Composer?, flags: Int) {
        // The incoming flags are ignored; the stored changed value gets bit 0 set before it goes
        // to updateChangedFlags.
        host.render(width, height, updateChangedFlags(changed or 1), defaultBits, color, composer, modifier, shape)
    }
}
