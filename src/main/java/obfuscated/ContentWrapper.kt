/*
 * Skips its group when the low changed bits equal 2 and the composer is skipping. Otherwise it
 * calls content with dirty shifted right by 15 and masked by 0xe, so dirty 0x30000 gives 6.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class ContentWrapper(
    private val dirty: Int,
    private val content: (Composer, Int) -> Unit
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int): Unit {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            content(composer, (dirty shr 15) and 0xe)
        }
    }

}
