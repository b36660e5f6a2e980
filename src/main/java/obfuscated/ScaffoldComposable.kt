/*
 * Shows the screen content for a ProductChangeStarterUiState. It passes the state, onAction and
 * two remembered lambdas to StateContent.showStateContent: one lambda is built from the ui state,
 * the other from the ui state and onAction. The body is skipped when the changed bits and
 * composer.u() lead to composer.y().
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class ScaffoldComposable(
    val productChangeStarterUiState: ProductChangeStarterUiState,
    val onAction: ActionCallback,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.u()) {
            composer.y()
        } else {
            val uiState = productChangeStarterUiState
            val state = uiState.state
            val loadingContent = ComposableLambdas.rememberLambda(
                1760049577,
                composer,
                ConditionalContentLambda(uiState)
            )
            StateContent.showStateContent(
                state,
                false,
                onAction,
                loadingContent,
                ComposableLambdas.rememberLambda(380264264, composer, ErrorContentLambda(uiState, onAction)),
                composer,
                27648,
                2,
            )
        }
    }
}
