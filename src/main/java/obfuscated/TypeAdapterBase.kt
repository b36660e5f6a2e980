package obfuscated

/**
 * Stores an untyped value and casts it to V only when read.
 */
internal abstract class TypeAdapterBase<V>(var value: Any?) : PropertyDelegate<Any?, V> {

    /** Overriding functions is prohibited. */
    final override fun getValue(thisRef: Any?, property: JsonWriter): V {
        // Because of erasure the cast is unchecked here, so a mistyped value fails at the caller's
        // use rather than on this line.
        val current = value
        @Suppress("UNCHECKED_CAST")
        return current as V
    }

    /** Overriding functions is prohibited. */
    final override fun setValue(value: V, property: JsonWriter) {
        val old = this.value
        // A veto leaves the value unchanged and skips afterChange.
        if (!beforeChange(property)) {
            return
        }
        this.value = value
        // oldValue is captured before the veto check and the assignment.
        afterChange(property, old, value)
    }

    /**
     * Called before a property change is about to be made. This function can be used to veto the
     * change or perform actions before the change has been made.
     *
     * @param property The property to be changed.
     * @return true if the change is allowed to continue, or false if the change should be vetoed.
     */
    open fun beforeChange(property: JsonWriter): Boolean {
        return true
    }

    /**
     * Called after a property change has been made.
     *
     * @param property The property that has been changed.
     * @param oldValue The old value.
     * @param newValue The current value.
     */
    open fun afterChange(property: JsonWriter, oldValue: Any?, newValue: V) {}

    override fun toString(): String {
        return "ObservableProperty(value=" + this.value + ')'
    }
}
