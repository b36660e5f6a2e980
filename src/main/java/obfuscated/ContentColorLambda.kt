/*
 * Function object that calls ContentColorProvider.ProvideContentColor again with its captured
 * color and content. It ignores the incoming int and passes the captured changed value, with its
 * lowest bit set, through updateChangedFlags.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class ContentColorLambda(
    private val changed: Int,
    private val contentColor: Long,
    private val content: (Composer, Int) -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        ContentColorProvider.ProvideContentColor(contentColor, content, composer, updateChangedFlags(changed or 1))
    }
}
