/*
 * Suspends while collecting the focus-request stream, handing every emitted Boolean to a
 * FocusRequestCollector bound to this focusRequester.
 */
package obfuscated

import androidx.compose.ui.focus.FocusRequester

private class FocusRequestCollector2(
    private val focusRequestFlow: ValueStream<Boolean>,
    private val focusRequester: FocusRequester,
) {
    suspend operator fun invoke() {
        focusRequestFlow.collect(FocusRequestCollector(focusRequester))
    }
}
