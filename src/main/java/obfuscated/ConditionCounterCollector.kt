/*
 * Counts begin/end, screen enter/exit and navigation start/stop events from an interaction stream
 * and copies "count above zero" into the resumed, started and foreground flags of a shared node.
 * The counters are shared holders, so counts carry over between emissions. A relayout is requested
 * only when at least one flag changes.
 */
package obfuscated

internal class ConditionCounterCollector<T>(
    val resumedCount: RefHolder.IntCounter,
    val startedCount: RefHolder.IntCounter,
    val foregroundCount: RefHolder.IntCounter,
    val state: BackgroundModifierFactory.BackgroundModifierNode,
) : Flow2 {

    override suspend fun emit(value: Any?) {
        // Any value that is not an Interaction makes this cast throw ClassCastException.
        val interaction = value as Interaction
        if (interaction !is UiEvent.Begin) {
            if (interaction is UiEvent.End || interaction is UiEvent.Abort) {
                // End and Abort both undo a Begin. For example, Begin, Begin, End leaves the count
                // at 1, so isResumed stays true.
                resumedCount.element--
            } else if (interaction is ScreenEvent.Enter) {
                startedCount.element++
            } else if (interaction is ScreenEvent.Exit) {
                startedCount.element--
            } else if (interaction is NavigationEvent.Start) {
                foregroundCount.element++
            } else if (interaction is NavigationEvent.Stop) {
                foregroundCount.element--
            }
        } else {
            resumedCount.element++
        }
        val resumed =
            resumedCount.element > 0
        var started =
            startedCount.element > 0
        val foreground =
            foregroundCount.element > 0
        var update = false
        if (state.isResumed != resumed) {
            state.isResumed = resumed
            update = true
        }
        if (state.isStarted != started) {
            state.isStarted = started
            update = true
        }
        // Joins the foreground change with the earlier resumed/started changes, so at most one
        // relayout happens per emission.
        var changed: Boolean
        if (state.isForeground != foreground) {
            state.isForeground = foreground
            changed = true
        } else {
            changed = update
        }
        if (changed) {
            ConditionalRelayout.relayoutIfNeeded(state)
        }
    }
}
