/*
 * Builds a flow with C.m over a PagerStateReader and collects it, handing each value to onEvent
 * through PageEventCollector.
 */
package obfuscated

import androidx.compose.runtime.C

private suspend fun ProductPagesCollector(
    pagerState: DJ5,
    onEvent: (ProductChangeEvent2) -> Unit
) {
    C.m(PagerStateReader(pagerState, 4)).collect(PageEventCollector(onEvent))
}
