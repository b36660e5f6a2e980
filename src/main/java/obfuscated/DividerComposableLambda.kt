/*
 * Lambda that stores a divider's arguments and, when invoked, forwards modifier, height, color and
 * defaults to the receiver's draw.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class DividerComposableLambda(
    internal val receiver: DividerContent,
    internal val modifier: Modifier,
    internal val height: Float,
    internal val color: Long,
    internal val changed: Int,
    internal val defaults: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // The incoming changedFlags is ignored; the stored changed value with bit 1 set goes
        // through ChangedFlags.update.
        receiver.draw(modifier, height, color, composer, ChangedFlags.update(changed or 1), defaults)
    }
}
