/*
 * Writes updates into the holder's update field while holding the holder's lock.
 */
package obfuscated

public class StateHolderSetter(val holder: StateBox, scope: StateScope) : StateWriter {

  public override fun setValue(value: StateUpdate) {
    synchronized(holder) { holder.update = value }
  }
}
