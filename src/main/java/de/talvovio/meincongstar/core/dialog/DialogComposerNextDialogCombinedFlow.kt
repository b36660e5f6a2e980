/*
 * Merges the per-dialog flows into one flow of lists holding each flow's latest pair, kept in
 * array order.
 */
package de.talvovio.meincongstar.core.dialog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

internal class DialogComposerNextDialogCombinedFlow(
    private val flows: Array<Flow<Pair<DialogName, Boolean>>>
) : Flow<List<Pair<DialogName, Boolean>>> {
    override suspend fun collect(collector: FlowCollector<List<Pair<DialogName, Boolean>>>) {
        // Nothing is emitted until every flow has emitted at least once.
        combine(flows = flows, transform = { it.toList() }).collect(collector)
    }
}
