/*
 * Adapts the model's time ticker into a stream of seconds left for one key, with one reading per
 * tick.
 */
package de.talvovio.meincongstar.features.confirmationcode

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CountdownFlow(
    private val flow: Flow<Long>,
    private val model: ConfirmationCodeModel,
    private val modelName: String
) : Flow<Int?> {
    override suspend fun collect(
        downstream: FlowCollector<Int?>
    ) {
        // Each collection subscribes anew to the ticker, so every collector gets its own readings.
        flow.collect(
            CountdownFlowCollector(
                downstream = downstream,
                model = model,
                modelName = modelName
            )
        )
    }
}
