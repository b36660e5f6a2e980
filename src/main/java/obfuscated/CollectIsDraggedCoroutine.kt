/*
 * Collects the provider's interactions into an IsDragged collector, which starts with an empty
 * list and is given the Boolean state holder to write into.
 */
package obfuscated

import java.util.ArrayList

internal class CollectIsDraggedCoroutine(
    private val thisCollectIsDraggedAsState: InteractionProvider,
    private val isDragged: StateHolder<Boolean>,
) {
    suspend fun invokeSuspend() {
        val interactions = thisCollectIsDraggedAsState.interactions()
        val collector = IsDragged(ArrayList(), isDragged)
        interactions.collect(collector)
    }
}
