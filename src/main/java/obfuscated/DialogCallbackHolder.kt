package obfuscated

interface DialogCallbackHolder<T, V> {
    /**
     * Returns the value of [property] for [thisRef].
     */
    fun getValue(thisRef: T, property: PropertyHandle): V
}
