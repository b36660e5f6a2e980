/*
 * Calls ProvideTextStyle with the captured style, content and flags, setting the lowest flag bit
 * and ignoring the incoming flags.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class ContentWrapperLambda(
    private val value: TextBlockStyle,
    private val content: (Composer, Int) -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        TextStyles.ProvideTextStyle(
            value, content, composer, ChangedFlags.update(changed or 1)
        )
    }
}
