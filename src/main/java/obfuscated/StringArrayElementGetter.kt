package obfuscated

/**
 * Reads a string by index from whatever array is stored in value.
 */
class StringArrayElementGetter protected constructor() : (Int) -> String {
    var value: Any? = null
    override fun invoke(index: Int): String {
        val array = value
        return (array as Array<*>)[index] as String
    }
}
