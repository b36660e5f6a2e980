/*
 * Composable body that draws ProductCard from the content, state and content's productDataState.
 * It draws nothing while that data is null, and skips when the changed flags equal 2 and the
 * composer is skipping.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class ConditionalContentLambda2(
    val content: ProductUiState,
    val state: ProductCardHandler
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, defaults: Int) {
        if (defaults and 0xB != 2 || !composer.skipping) {
            val productData = content.productDataState
            if (productData != null) {
                ProductCard(content, state, productData, composer, 520)
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
