/*
 * Composable lambda that shows a ContextMenuSection for the product content state. The section's
 * content is a ProductContentLambda built from the screen scope, the state and the actions.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class ConfiguratorContent(
    private val scope: ScreenScope,
    private val contentState: ProductContentState,
    private val actions: ProductContentActions,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // shouldExecute receives whether the low two flag bits differ from 2, plus the lowest bit;
        // when it returns false, the whole group is skipped.
        if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
            ContextMenuSection(
                contentState,
                ComposableLambdas.rememberComposableLambda(
                    -284825865,
                    composer,
                    ProductContentLambda(scope, contentState, actions),
                ),
                composer,
                48,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
