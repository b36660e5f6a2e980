/*
 * Turns each ticker value into the current seconds left for one key, ignoring the time value
 * itself.
 */
package de.talvovio.meincongstar.features.confirmationcode

import kotlinx.coroutines.flow.FlowCollector

class CountdownFlowCollector(
    private val downstream: FlowCollector<Int?>,
    private val model: ConfirmationCodeModel,
    private val modelName: String
) : FlowCollector<Long> {
    override suspend fun emit(
        value: Long
    ) {
        // Reads the live map, so expired or unknown keys emit null.
        model.getRemainingSeconds(model.countdownEnds[modelName]).let {
            downstream.emit(it)
        }
    }
}
