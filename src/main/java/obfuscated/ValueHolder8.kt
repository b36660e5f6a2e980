/*
 * Holder contract: read value and state, and set a nullable observer.
 */
package obfuscated

interface ValueHolder8<T> {
    fun getValue(): Any?
    fun setObserver(contract: StateObserver?)
    fun getState(): Any?
}
