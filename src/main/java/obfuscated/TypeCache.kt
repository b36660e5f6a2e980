/*
 * Declares a ClassValue subclass that gives each Class a lazily computed value of type V.
 */
package obfuscated

internal class PrimitiveTypeMap<V> : ClassValue<V>() {
    public override fun computeValue(type: Class<*>): V {
        throw NullPointerException()
    }
}
