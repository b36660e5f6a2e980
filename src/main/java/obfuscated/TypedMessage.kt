/*
 * Exception type carrying a non-empty type string, returned by a getType() that subclasses cannot
 * override.
 */
package obfuscated

@GeneratedMarker
open class TypedMessage(type: String, s: String?) : TypedException(type, s) {
    private val type: String = type

    final override fun getType(): String = type

    /**
     * This check runs only after the TypedException constructor has already received the empty
     * type.
     */
    init {
        if (type.length <= 0) {
            throw IllegalArgumentException("type must not be empty".toString())
        }
    }
    companion object
}
