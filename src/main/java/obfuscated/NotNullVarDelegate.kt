/*
 * Delegate holding one value: setValue stores it, and getValue throws IllegalStateException naming
 * the property while it is null.
 */
package obfuscated

internal class NotNullVarProperty<T> : ReadWriteDelegate<Any?, T> {
    var value: Any? = null

    override fun setValue(value: T, property: JsonWriter) {
        this.value = value
    }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: JsonWriter): T {
        // A stored null counts as uninitialized, so assigning null makes later reads throw.
        return value as? T
            ?: throw IllegalStateException("Property ${property.getName()} should be initialized before get.")
    }

    override fun toString(): String =
        "NotNullProperty(${if (value != null) "value=$value" else "value not initialized yet"})"
}
