/*
 * Prepares support, installs a listener that forwards selected scores into the producer scope,
 * then suspends until the channel closes.
 */
package obfuscated

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class ScoreChangeFlowCollector(private val scoreChanges: ScoreSelector) : suspend (ProducerScope<Int>) -> Unit {
    override suspend fun invoke(producerScope: ProducerScope<Int>) {
        ScoreChangesSupport.prepare()
        val listener = ScoreSelectedForwarder(producerScope)
        scoreChanges.setScoreSelectedListener(listener)
        // ScoreListenerCleanup runs once the channel is closed or the collector cancels.
        producerScope.awaitClose(ScoreListenerCleanup(scoreChanges))
    }
}
