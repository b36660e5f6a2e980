/*
 * DragBehavior whose drag runs ScrollableDragBlock, with the amount, this handler and the
 * transform, under withContext using mutatePriority.
 */
package obfuscated

import androidx.compose.foundation.gestures.g0

@AutoValue
class ScrollableDragHandler(var state: SourceProvider2) : DragBehavior {

    /**
     * Fixed to g0.c, which becomes the context passed to withContext on every drag.
     */
    val mutatePriority: g0.a = g0.c

    override suspend fun drag(transform: FloatTransform?, amount: Float) = CoroutineLauncher.withContext(
        context = mutatePriority,
        block = ScrollableDragBlock(amount, this, transform, null)
    )
}
