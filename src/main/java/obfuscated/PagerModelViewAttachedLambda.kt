/*
 * Returns a coroutine body that wraps the stateFlow of the model's n in the mapped, filtered and
 * distinct stages. It then collects the result with a PagerStateCollector bound to the model,
 * suspending for as long as collection runs.
 */
package obfuscated

import kotlinx.coroutines.CoroutineScope

internal fun onViewAttached(pagerModel: PagerModel): suspend CoroutineScope.() -> Unit = {
    val pageStates = pagerModel.n.stateFlow
    val mappedStates = PagerStateMappedFlow(pageStates)
    val changes = distinctFlow(PagerStateFilteredFlow(mappedStates))
    changes.collect(PagerStateCollector(pagerModel))
}
