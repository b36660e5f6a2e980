/*
 * Wraps one dialog's Boolean condition flow as a cold flow of name and result pairs. Each collect
 * starts a new collection of the source through a ConditionCollector.
 */
package de.talvovio.meincongstar.core.dialog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import obfuscated.DialogEntry

internal class DialogPriorityQueueConditionFlow(
    private val source: Flow<Boolean>,
    private val dialog: DialogEntry,
) : Flow<Pair<String, Boolean>> {
    /**
     * Nothing runs until collected, and the source's completion or failure passes straight to the
     * caller.
     */
    override suspend fun collect(collector: FlowCollector<Pair<String, Boolean>>) {
        source.collect(DialogPriorityQueueConditionCollector(collector, dialog))
    }
}
