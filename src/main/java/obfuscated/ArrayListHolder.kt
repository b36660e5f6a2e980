/*
 * Holds no fields; its initializer only builds an empty ArrayList.
 */
package obfuscated

internal class ArrayListHolder {
    init {
        ArrayList<Any?>()
    }
}
