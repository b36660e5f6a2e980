/*
 * Composable lambda that renders supporting text with the captured color, style and content.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class SupportingTextLambda(
    val supportingTextColor: Long,
    val bodySmall: TypographyStyle,
    val content: Function2<Composer, Int, Unit>
) : LambdaBase<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips when the low two changed bits equal 2 and the composer is skipping; otherwise it
        // renders, passing 0 as the changed flags.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            supportingTextContent(supportingTextColor, bodySmall, content, composer, 0)
        }
    }

}
