/*
 * Edit command that clears the composition range of the editing state; every instance equals every
 * other.
 */
package obfuscated

@DataClassAnnotation
public class FinishComposingCommand : EditCommand {
  public override fun applyTo(state: EditingState) {
    // Both ends are set to -1, so any earlier range is discarded.
    state.compositionStart = -1
    state.compositionEnd = -1
  }
  public override fun equals(other: Any?): Boolean {
    if (other is FinishComposingCommand) return true
    return false
  }
  public override fun hashCode(): Int {
    return FinishComposingCommand::class.hashCode()
  }
  public override fun toString(): String {
    return "FinishComposingTextCommand()"
  }
}
