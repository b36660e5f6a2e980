/*
 * Compose body that wraps the captured content lambda, via CardContentLambda, in a card. The
 * card's padding is screenPadding on the first three EdgeInsets sides and 0f on the last.
 */
package obfuscated

import androidx.compose.runtime.Composer

@GeneratedMarker
// Composable lambda that shows the given content inside a padded card.
private class ScaffoldContentLambda2(val content: Function1<*, *>) : BinaryFunction<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedSlot: Int) {
        // Masking with 0xb and getting 2 means no parameter changed, so an already-skipping
        // composer can reuse the previous output.
        if ((changedSlot and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val padding = AppDimens.spacing.screenPadding
            val paddingValues = EdgeInsets(
                padding,
                padding,
                padding,
                0f
            )

            // The content is passed through rememberLambda under a fixed key before it reaches the
            // card; the other card arguments are fixed literals.
            CardComposables.Card(
                null, null, 0L, 0L, 0f, 0L, 0f,
                paddingValues,
                ComposableLambdas.rememberLambda(1729386121, composer, CardContentLambda(content)),
                composer, 100663296, 127
            )
        }
    }
}
