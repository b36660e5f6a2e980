/*
 * Holds one shared empty FloatArray; loading the object also constructs an empty
 * MutableFloatBuffer.
 */
package obfuscated

@Retained
object FloatArrayConstants {
    init {
        MutableFloatBuffer(0)
    }

    @JvmField
    val EMPTY_FLOAT_ARRAY: FloatArray = FloatArray(0)
}
