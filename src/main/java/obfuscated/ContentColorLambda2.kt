/*
 * Composable wrapper that provides the stored content color together with the label-large text
 * style around the wrapped content.
 */
package obfuscated

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2

internal class ContentColorLambda2(
    private val contentColor: Long,
    private val content: Function2<Composer, Int, Unit>
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer is skipping, the whole body is
        // skipped.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ContentColorProvider(
                this.contentColor,
                ColorRoles.getColor(ShapeTypographyTokens.labelLargeTextStyle, composer),
                rememberLambdaCached(-1771489750, composer, ContentLambda(this.content)),
                composer, 384
            )
        }
    }
}
