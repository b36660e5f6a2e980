/*
 * Takes a snapshot of the scope's current constraint set; if start or end is still null, both are
 * set to that holder, otherwise the holder is posted to the channel.
 */
package obfuscated

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

public class StartChannelAction(
  internal val scope: PendingActions,
  internal val start: MutableState<RawConstraintSetHolder?>,
  internal val end: MutableState<RawConstraintSetHolder?>,
  internal val channel: ConstraintSetChannel
) : Lambda<Unit>(0), Function0<Unit> {

  public override fun invoke() {
    val newValue = RawConstraintSetHolder(this.scope.current.snapshot());
    if (this.start.value == null || this.end.value == null) {
      this.start.value = newValue;
      // end receives the same instance that was just written to start.
      this.end.value = this.start.value;
    } else {
      this.channel.post(newValue);
    }
  }
}
