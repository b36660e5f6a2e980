/*
 * Reads pager state from n.b, wraps it in a flow, and collects that flow into a collector bound to
 * this model.
 */
package obfuscated

internal suspend fun PagerModel.invokeSuspend() {
    val state = n.b
    val flow = PagerStateFlow(state)
    val collector = PagerEventCollector(this)
    flow.collect(collector)
}
