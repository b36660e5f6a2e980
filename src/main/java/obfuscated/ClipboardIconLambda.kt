/*
 * Composer callback that draws a copy icon, described as clipboard, tinted with the captured
 * color.
 */
package obfuscated

import androidx.compose.runtime.Composer
import de.talvovio.meincongstar.R

internal class ClipboardIconLambda(private val textColor: Long) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Skips when the flags mark the inputs unchanged and the composer allows skipping.
        if ((flags and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Icon(painterResource(R.drawable.ic_baseline_content_copy_24, composer, 0), "clipboard", null, textColor, composer, 56, 4)
        }
    }
}
