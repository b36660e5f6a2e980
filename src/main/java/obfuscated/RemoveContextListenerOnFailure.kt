/*
 * On any throwable, unregisters listener from contextListenerRegistry; both lateinit fields must
 * be set first or the call throws.
 */
package obfuscated

class RemoveContextListenerOnFailure protected constructor() : nd4<Unit>(0), (Throwable) -> Unit {

    internal lateinit var contextListenerRegistry: mo1

    internal lateinit var listener: po1

    override fun invoke(it: Throwable) {
        contextListenerRegistry.removeOnContextAvailableListener(listener)
    }
}
