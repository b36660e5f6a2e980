/*
 * Tags each Boolean that a condition emits with the dialog's name and forwards the pair
 * downstream, in order, suspending until downstream accepts it.
 */
package de.talvovio.meincongstar.core.dialog

import kotlinx.coroutines.flow.FlowCollector
import obfuscated.DialogEntry

internal class DialogPriorityQueueConditionCollector(
    private val downstream: FlowCollector<Pair<String, Boolean>>,
    private val dialog: DialogEntry,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        downstream.emit(dialog.name to value)
    }
}
