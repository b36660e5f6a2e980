/*
 * Suspending callback that launches settleSwipe with the drag value, the offset state and the
 * velocity in the stored scope. Because of the launch, it returns without waiting for the settle.
 */
package obfuscated

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

public class VerticalUpSwipeBlock(
    private val scope: CoroutineScope,
    private val dragY: FloatState,
    private val state: AnimatedOffsetState
) {

    suspend operator fun invoke(dragScope: CoroutineScope, velocity: Float) {
        scope.launch {
            settleSwipe(dragY, state, velocity)
        }
    }

}
