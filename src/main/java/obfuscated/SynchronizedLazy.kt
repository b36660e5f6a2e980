/*
 * Lazy holder that runs its initializer under a lock on itself until one run succeeds, then serves
 * the stored value from a volatile field without locking.
 */
package obfuscated

import java.io.Serializable

internal class SynchronizedLazy<T>(initializer: () -> T) : DisplayHolder<T>, Serializable {

    private var initializer: (() -> T)? = initializer

    @Volatile
    private var _value: Any? = UninitializedValue

    private val lock: Any = this

    /**
     * Serialization writes an InitializedHolder of the value instead, which forces initialization
     * first.
     */
    private fun writeReplace(): Any {
        return InitializedHolder(value)
    }

    override fun isInitialized(): Boolean {
        return _value !== UninitializedValue
    }

    override val value: T
        get() {
            val current = _value
            val uninitialized = UninitializedValue
            if (current !== uninitialized) {
                @Suppress("UNCHECKED_CAST")
                return current as T
            }
            // The value is checked again under the lock, because another thread may have stored it
            // after the first read. If the initializer throws, nothing is stored and the next read
            // retries. After success, the initializer is dropped.
            return synchronized(lock) {
                val locked = _value
                if (locked === uninitialized) {
                    val initializer = this.initializer!!
                    val created = initializer.invoke()
                    _value = created
                    this.initializer = null
                    created
                } else {
                    @Suppress("UNCHECKED_CAST")
                    locked as T
                }
            }
        }

    override fun toString(): String {
        if (isInitialized()) {
            return value.toString()
        }
        return "Lazy value not initialized yet."
    }
}
