/*
 * Holds one mutable, nullable ValueHolder in a static field that Java sees directly through
 * JvmField.
 */
package obfuscated

@TypeMarker
class StaticHolder84 {
    companion object {
        @JvmField
        var value: ValueHolder? = null
    }
}
