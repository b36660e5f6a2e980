/*
 * Keeps values that can be saved across recreation. Restored lists are keyed by string and handed
 * out one entry at a time. Providers are registered under keys, and their current values are
 * collected on save. performSave merges the leftover restored lists with fresh provider results
 * and checks each non-null value with the validator. consumeRestoredValue shortens a key's
 * restored list on every call, so repeated calls with the same key walk its entries in order.
 */
package obfuscated

import java.util.ArrayList
import java.util.HashMap

@GeneratedMarker
internal class ValueProviderMap(
    initialValues: Map<String, List<Any?>>?,
    val validator: ((Any?) -> Boolean)
) : SaveableRegistry {

    /**
     * Initial or previously restored values, handed out one by one by [consumeRestoredValue].
     */
    val initialValues: MutableSlotMap<String, List<Any?>>?

    /**
     * Currently registered value providers. A key may be registered multiple times, so the
     * providers are collected in a list.
     */
    var registeredValues: MutableSlotMap<String, MutableList<() -> Any?>>? = null

    init {
        var initialValues1: MutableSlotMap<String, List<Any?>>? = null
        // Null or empty input leaves initialValues null, so performSave can return an empty map
        // early when nothing is registered either.
        if (initialValues != null && !initialValues.isEmpty()) {
            // Loads the holder of the registry composition local.
            SaveableRegistryLocals.registryLocal
            // The values are copied into a mutable map so that consumeRestoredValue can remove and
            // replace entries.
            initialValues1 = MutableSlotMap(initialValues.size)
            for ((key, value) in initialValues) {
                initialValues1.set(key, value)
            }
        }
        this.initialValues = initialValues1
    }

    override fun canBeSaved(value: Any): Boolean {
        return validator.invoke(value)
    }

    override fun performSave(): Map<String, List<Any?>> {
        val registered = registeredValues
        if (initialValues == null && registered == null) {
            return emptyMap()
        }
        val result: HashMap<String, List<Any?>> =
            HashMap((initialValues?.size ?: 0) + (registered?.size ?: 0))
        initialValues?.forEach { key, list ->
            result.put(key, list)
        }
        registered?.forEach { key, providers ->
            if (providers.size == 1) {
                val value = providers[0].invoke()
                if (value != null) {
                    // check throws IllegalStateException, the same type of exception the
                    // multi-provider branch throws.
                    check(canBeSaved(value)) { SaveErrorMessages.forValue(value) }
                    result.put(key, listOf(value))
                }
            } else {
                val size = providers.size
                val values: MutableList<Any?> = ArrayList(size)
                for (i in 0 until size) {
                    val value = providers[i].invoke()
                    // Nulls skip validation but are still added, so each value stays at its
                    // provider's index.
                    if (value != null && !canBeSaved(value)) {
                        throw IllegalStateException(SaveErrorMessages.forValue(value).toString())
                    }
                    values.add(value)
                }
                result.put(key, values)
            }
        }
        return result
    }

    override fun consumeRestoredValue(key: String): Any? {
        // Example with restored [a, b]: the first call returns a and stores [b], the second
        // returns b and leaves the key absent, and the third returns null.
        val list: List<Any?>? = initialValues?.remove(key)
        if (list.isNullOrEmpty()) {
            return null
        }
        if (list.size > 1 && initialValues != null) {
            val newList = list.subList(1, list.size)
            initialValues.set(key, newList)
        }
        return list.get(0)
    }

    override fun registerProvider(key: String, valueProvider: Function0<Any?>): SaveableRegistry.Registration {
        SaveableRegistryLocals.registryLocal
        // all is true for an empty string, so empty keys and keys made only of whitespace are both
        // rejected.
        if (key.all { it.isWhitespace() }) {
            throw IllegalArgumentException("Registered key is empty or blank")
        }

        var registered = registeredValues
        // The map is created on the first registration, so registeredValues stays null until then.
        if (registered == null) {
            registered = SlotMapFactory.create()
            registeredValues = registered
        }
        var list = registered.get(key)
        if (list == null) {
            list = ArrayList()
            registered.set(key, list)
        }
        // Duplicate keys append here, so the providers of one key are saved as a list in
        // registration order.
        list.add(valueProvider)
        // The returned handle holds the map, the key and this provider instance.
        return ValueProviderRegistrationHandle(registered, key, valueProvider)
    }
}
