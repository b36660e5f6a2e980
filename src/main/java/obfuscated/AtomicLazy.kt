package obfuscated

import java.io.Serializable
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Atomic implementation of [ValueHolder5].
 *
 * This implementation may evaluate the initializer multiple times, but guarantees that the first
 * computed result will be used for all subsequent invocations of [value]. Note that this
 * implementation does not guard against the unlikely event of the initializer returning the special
 * [Uninitialized] marker object.
 */
private class AtomicLazy<T>(initializer: () -> T) : ValueHolder5<T>, Serializable {
    @Volatile
    private var initializer: (() -> T)? = initializer

    /**
     * _value:
     * Volatile field that holds the lazily-initialized value. Transitions from [Uninitialized] to
     * the actual value once [value] is called for the first time.
     */
    @Volatile
    private var _value: Any? = Uninitialized

    /**
     * frozenValue:
     * Set to [Uninitialized] in the constructor and never read.
     */
    private val frozenValue: Any? = _value

    /**
     * hasValue:
     * Checks if the lazy value has already been initialized.
     */
    override fun hasValue(): Boolean = _value !== Uninitialized

    /**
     * value:
     * Returns the lazily-initialized value.
     *
     * If the value hasn't been initialized yet, it will be computed once using the [initializer].
     * In case of concurrent threads, only the first computed result will be used.
     */
    override val value: T
        get() {
            val currentValue = _value
            if (currentValue !== Uninitialized) {
                @Suppress("UNCHECKED_CAST")
                return currentValue as T
            }

            // Read once into a local, because a winning thread may set the field to null at any
            // time.
            val initializerValue = initializer
            // if we see null in initializer here, it means that the value is already set by another thread
            if (initializerValue != null) {
                // Several threads may each run the initializer; only the result stored by
                // compareAndSet is kept.
                val newValue = initializerValue()
                // The loop exits once another thread has stored a value; the code after it returns
                // that stored value.
                do {
                    if (valueUpdater.compareAndSet(this, Uninitialized, newValue)) {
                        // Dropping the initializer lets anything it captured be garbage collected.
                        initializer = null
                        return newValue
                    }
                } while (valueUpdater.get(this) === Uninitialized)
            }

            @Suppress("UNCHECKED_CAST")
            return _value as T
        }

    override fun toString(): String = if (hasValue()) value.toString() else "Lazy value not initialized yet."

    /**
     * Serialization writes the value, forcing initialization first, in place of this wrapper.
     */
    private fun writeReplace(): Any = SerializedValue(value)

    private companion object {
        // "_value" must match the field name, or creating the updater fails when the companion
        // initializes.
        private val valueUpdater = AtomicReferenceFieldUpdater.newUpdater(AtomicLazy::class.java, Any::class.java, "_value")
    }
}
