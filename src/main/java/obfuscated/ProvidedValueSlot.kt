/*
 * Stores one value for a single key; reads and writes first check the passed key equals that key
 * and throw IllegalStateException otherwise.
 */
package obfuscated

import androidx.compose.runtime.C

/**
 * Holds a state-backed value for a single key.
 */
@InferredStability
@StableClass
class ProvidedValueSlot(val key: DeferredValue2<Any?>) : TextSelectionBehavior(0) {
    val delegate = C.g<Any?>(null)

    override fun isSelectable(slotKey: DeferredValue2<Any?>): Boolean = slotKey == key

    override fun resolveRequest(requestKey: DeferredValue<Any>): Any? {
        check(requestKey == key)
        return delegate.value
    }

    override fun applyResult(slotKey: DeferredValue2<Any?>, value: Any?) {
        check(slotKey == key)
        delegate.value = value
    }
}
