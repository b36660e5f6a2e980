/*
 * Implements SaveableRegistry by forwarding canBeSaved, performSave, consumeRestoredValue and
 * registerProvider unchanged to the delegate, so its results, restored values and registrations
 * are exactly the delegate's.
 */
package obfuscated

@DataClassAnnotation
class RegistryWrapper(
    private val delegate: SaveableRegistry,
    private val valueProvider: () -> Any,
) : SaveableRegistry {

    override fun canBeSaved(value: Any): Boolean {
        return delegate.canBeSaved(value = value)
    }

    override fun performSave(): Map<String, Any> {
        return delegate.performSave()
    }

    override fun consumeRestoredValue(key: String): Any {
        return delegate.consumeRestoredValue(key = key)
    }

    override fun registerProvider(key: String, provider: () -> Any): SaveableRegistry.Registration {
        return delegate.registerProvider(
            key = key,
            provider = provider,
        )
    }
}
