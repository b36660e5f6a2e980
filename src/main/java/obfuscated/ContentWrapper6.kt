/*
 * Composable callback that renders a shopping-cart UI state's productState through
 * StateContentViews.showStateContent, with a lambda built from that state and the action handler.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class ContentWrapper6(
    @JvmField val viewModelState: ProductChangeShoppingCartUiState,
    @JvmField val onAction: Function1<Any?, Any?>,
) : Callback2<Composer, Int, UnitValue> {
    override fun invoke(composer: Composer, changed: Int): UnitValue {
        // When the changed bits masked with 0xb equal 2 and composer.u() is true, only
        // composer.y() runs and nothing is rendered.
        if ((changed and 0xb) == 2 && composer.u()) {
            composer.y()
        } else {
            val state = viewModelState
            val action = onAction
            StateContentViews.showStateContent(
                state.productState, false, action,
                null, DrawerJVMKt.rememberComposableLambda(
                    -2077444284,
                    composer,
                    ProductContentLambda(
                        state, action
                    )
                ), composer, 24576, 10
            )
        }
        return UnitValue.INSTANCE
    }
}
