/*
 * Coroutine body that hands a new RecordOccurrenceBlock for the frequency limit manager to one of
 * its members.
 */
package obfuscated

import kotlinx.coroutines.CoroutineScope

internal class RecordOccurrenceContinuation(
    private val frequencyLimitManager: FrequencyLimitManager,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        frequencyLimitManager.g.a(RecordOccurrenceBlock(frequencyLimitManager, null))
    }
}
