/*
 * Each call casts value to an array and returns element i as a Byte.
 */
package obfuscated

class ByteArrayAccessor : (Int) -> Byte {

    var value: Any? = null

    override operator fun invoke(i: Int): Byte {
        return (value as Array<*>)[i] as Byte
    }
}
