/*
 * trySend does not suspend and its result is ignored, so a full or closed channel drops the set
 * without error.
 */
package obfuscated

import androidx.constraintlayout.compose.ConstraintSet
import kotlinx.coroutines.channels.Channel

/** Sends [targetConstraintSet] to [channel] when invoked. */
internal class ConstraintSetSender(
    private val channel: Channel<ConstraintSet>,
    private val targetConstraintSet: ConstraintSet,
) : () -> Unit {
    override fun invoke() {
        channel.trySend(targetConstraintSet)
    }
}
