/*
 * Renders the captured item through the content lambda, or skips its group.
 */
package obfuscated

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal class ListItemContent4(
    internal val content: Function3<PasswordState, Composer, Int, Unit>,
    internal val item: PasswordState?,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        int: Int,
    ) {
        // Skips only when the low two bits equal 2 and the composer is skipping; a null item
        // throws here.
        if ((int and 0x03) != 0x02 || !composer.skipping) {
            content(item!!, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
