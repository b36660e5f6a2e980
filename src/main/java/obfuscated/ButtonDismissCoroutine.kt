/*
 * Suspending step that emits a Dismiss layout event on the events flow of the button's pager
 * state's current product.
 */
package obfuscated

import android.view.View

internal class ButtonDismissCoroutine(
    private val button: PagerButton<View, ContractCardClickAction>
) {

    suspend fun invokeSuspend() {
        button.pagerState
            .currentProduct
            .events
            .emit(LayoutEvent.Dismiss)
    }

}
