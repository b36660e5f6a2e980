/*
 * Exposes one shared, mutable array of 91 floats that any caller can read or write.
 */
package obfuscated

object FloatTable {
    @JvmField
    val table: FloatArray =
        FloatArray(91);
}
