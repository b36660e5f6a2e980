/*
 * Lazy implementation that runs its initializer on the first read of value, stores the result and
 * then discards the initializer. When serialized, it writes an InitializedLazyImpl that holds the
 * computed value in place of this object.
 */
package obfuscated

import java.io.Serializable

class LazyValue<T>(
    initializer: () -> T,
) : Lazy<T>, Serializable {

    private var initializer: (() -> T)? = initializer

    /**
     * A private sentinel rather than null, so an initializer that returns null still counts as
     * done and is not rerun.
     */
    private var _value: Any? = UNINITIALIZED_VALUE

    private fun writeReplace(): Any = InitializedLazyImpl(this.value)

    /**
     * Returns `true` if [value] was already initialized, `false` otherwise.
     */
    override fun isInitialized(): Boolean = _value !== UNINITIALIZED_VALUE

    override val value: T
        get() {
            if (_value === UNINITIALIZED_VALUE) {
                _value = initializer!!()
                // Dropping the lambda releases whatever it captured. The !! is never reached again
                // because _value no longer holds the sentinel.
                initializer = null
            }
            @Suppress("UNCHECKED_CAST")
            return _value as T
        }

    override fun toString(): String =
        if (isInitialized()) value.toString() else "Lazy value not initialized yet."

}
