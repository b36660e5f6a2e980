/*
 * Restart body that calls ColorPickerKt4.titledBar again with the captured modifier, title and
 * colors. It passes the stored changed flags with bit 1 set.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class TitledBarContent(private val modifier: Modifier, private val title: String, private val color: Long, private val textColor: Long, private val changed: Int) : LambdaBase<Unit>(2), TwoArgFunction<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        val value = changed or 1
        ColorPickerKt4.titledBar(modifier, title, color, textColor, composer, value)
    }
}
