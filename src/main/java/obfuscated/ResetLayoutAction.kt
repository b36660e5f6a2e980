/*
 * Singleton action that passes the receiver and zero to SemanticsSetters.setPropertyValue.
 */
package obfuscated

private object ResetLayoutAction : (SemanticsReceiver) -> Unit {
    override fun invoke(receiver: SemanticsReceiver) {
        SemanticsSetters.setPropertyValue(receiver, 0)
    }
}
