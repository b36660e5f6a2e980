/*
 * Sets the receiver's semantics role back to SemanticsRole.Default.
 */
package obfuscated

internal object ClearSessionAction : (SemanticsReceiver) -> Unit {

    override fun invoke(receiver: SemanticsReceiver) {
        setRole(receiver, SemanticsRole.Default)
    }
}
