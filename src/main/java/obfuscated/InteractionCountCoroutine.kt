/*
 * Collects the segmented button scope's interactions into an InteractionCountCollector that shares
 * the given counter, and suspends while the flow stays active.
 */
package obfuscated

import kotlinx.coroutines.CoroutineScope

private class InteractionCountCoroutine(
    private val interactionScope: SegmentedButtonScope,
    private val interactionCount: MutableIntValue,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        interactionScope.interactions().collect(InteractionCountCollector(interactionCount))
    }
}
