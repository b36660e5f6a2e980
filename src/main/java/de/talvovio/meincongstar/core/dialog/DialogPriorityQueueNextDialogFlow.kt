/*
 * Maps a flow of checked-condition lists to a flow of the next dialog or null, with one output per
 * input list. Each collection decides through NextDialogCollector and updates the shared
 * DialogAirship repository as it runs.
 */
package de.talvovio.meincongstar.core.dialog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import obfuscated.DialogEntry

internal class DialogPriorityQueueNextDialogFlow(
    private val source: Flow<List<Pair<String, Boolean>>>,
    private val selectedContractRepository: DialogAirship,
) : Flow<DialogEntry?> {
    override suspend fun collect(collector: FlowCollector<DialogEntry?>) {
        source.collect(DialogPriorityQueueNextDialogCollector(collector, selectedContractRepository))
    }
}
