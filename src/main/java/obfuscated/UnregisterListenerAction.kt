/*
 * When invoked, removes the stored listener from the owner's listenerRegistry.
 */
package obfuscated

internal class UnregisterListenerAction(private val owner: UnregisterOwner, private val listener: RegisteredListener) : () -> Unit {
    override operator fun invoke() {
        owner.listenerRegistry.e.remove(listener)
    }
}
