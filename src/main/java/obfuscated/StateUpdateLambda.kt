/*
 * Passes a SelectedIndex on to the selection state by selecting its int value.
 */
package obfuscated

internal class StateUpdateLambda  constructor(private val state: SelectionState) :
  Function1<SelectedIndex, Unit> {
  override fun invoke(index: SelectedIndex) {
    state.select(index.value)
  }
}
