/*
 * Copies a filled array of dialog names and condition results into a list and emits it downstream.
 */
package de.talvovio.meincongstar.core.dialog

import kotlinx.coroutines.flow.FlowCollector

private object DialogPriorityQueueCombineTransform {

    suspend fun FlowCollector<List<Pair<String, Boolean>>>.emitCombined(array: Array<Pair<String, Boolean>>) {
        this.emit(array.toList())
    }
}
