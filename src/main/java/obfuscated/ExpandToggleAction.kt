/*
 * Flips the boolean held in the mutable state each time it is invoked.
 */
package obfuscated

internal class ExpandToggleAction(private val expandedDelegate: MutableState<Boolean>) : Function0<Unit> {
    public override fun invoke() {
        expandedDelegate.setValue(expandedDelegate.getValue().not())
    }
}
