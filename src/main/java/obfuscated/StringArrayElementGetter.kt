/*
 * Casts value to an array and returns the indexed element as a String.
 */
package obfuscated

class StringArrayElementGetter protected constructor() : (Int) -> String {
    var value: Any? = null
    override fun invoke(index: Int): String {
        return (value as Array<*>)[index] as String
    }
}
