/*
 * Sets the target of the state's bounds back to their origin.
 */
package obfuscated

object ResetStateLambda : (StateHolder) -> Unit {
    override fun invoke(state: StateHolder) {
        state.bounds().target = state.bounds().origin
    }
}
