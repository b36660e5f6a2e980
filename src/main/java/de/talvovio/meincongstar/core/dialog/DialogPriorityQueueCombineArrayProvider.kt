/*
 * Creates a fresh all-null array with one slot per condition flow on every call.
 */
package de.talvovio.meincongstar.core.dialog

import kotlinx.coroutines.flow.Flow

internal class DialogPriorityQueueCombineArrayProvider(
    private val flows: Array<Flow<Pair<String, Boolean>>>
) : () -> Array<Pair<String, Boolean>?> {
    override fun invoke(): Array<Pair<String, Boolean>?> = arrayOfNulls(flows.size)
}
