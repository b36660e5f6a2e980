/*
 * Renders SimCardListComposable from screenState.listState and fills its optionDetail slot with
 * BookedOptionDetailContent2. That slot uses the same state and callbacks.
 */
package obfuscated

import androidx.compose.runtime.Composable

@Composable
internal fun ScreenContentLambda4(screenState: ScreenState3, callbacks: ScreenCallbacks2) {
    SimCardListComposable(
        content = screenState.listState,
        callbacks = callbacks,
        optionDetail = { BookedOptionDetailContent2(screenState, callbacks) }
    )
}
