/*
 * Tags each boolean from the upstream flow with a fixed dialog, so false becomes (dialog, false).
 */
package de.talvovio.meincongstar.core.dialog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DialogComposerNamedDialogFlow(
    private val upstream: Flow<Boolean>,
    private val dialog: DialogName
) : Flow<Pair<DialogName, Boolean>> {
    override suspend fun collect(collector: FlowCollector<Pair<DialogName, Boolean>>) {
        // Emits one pair per upstream value, in the same order.
        upstream.collect { isActive -> collector.emit(dialog to isActive) }
    }
}
