/*
 * Receives packed position values and moves the AnimatedPositionState toward each one. It either
 * launches an animation on the given scope or snaps the position directly.
 */
package obfuscated

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@GeneratedMarker
internal class ValueChangeCollector<T>(
    val state: AnimatedPositionState,
    val scope: CoroutineScope
) : ValueSink {
    override suspend fun emit(value: Any?) {
        val j: Long = (value as NoopBudget).packedValue
        val holder: AnimatedPositionState = state
        val a: Long = (holder.position.value as NoopBudget).packedValue and 9223372034707292159L
        val position: AnimatedValue = holder.position
        // Animates only when neither masked value equals the constant compared here and the floats
        // held in the low 32 bits differ. Otherwise the position snaps at once, for example when
        // those low halves match.
        if (a != 9205357640488583168L && (9223372034707292159L and j) != 9205357640488583168L
            && Float.fromBits(((position.value as NoopBudget).packedValue and 4294967295L).toInt())
            != Float.fromBits((j and 4294967295L).toInt())
        ) {
            scope.launch(block = PositionAnimationTask(holder, j, null))
            return
        }
        position.snapTo(NoopBudget(j))
    }
}
