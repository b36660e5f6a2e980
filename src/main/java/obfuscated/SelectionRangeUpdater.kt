/*
 * Tracks a selection range from gesture input. On a call, if either end is unset, it starts a new
 * range at the current value; once both ends are set, it pushes each new point to the channel
 * instead.
 */
package obfuscated

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class SelectionRangeUpdater(
    private val scope: GestureScope,
    private val start: MutableState<RangePoint?>,
    private val end: MutableState<RangePoint?>,
    private val channel: RangeChannel,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val point = RangePoint(scope.state.currentValue())
        if (start.value != null && end.value != null) {
            channel.push(point)
        } else {
            start.value = point
            // Both ends get the same point, so a new range starts collapsed.
            end.value = start.value
        }
    }
}
