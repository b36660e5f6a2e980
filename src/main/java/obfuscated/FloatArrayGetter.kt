/*
 * Returns the Float at an index of the array stored in value.
 */
package obfuscated

class FloatArrayGetter protected constructor() :
    nd4<Float>(0),
    Function1<Int, Float> {
    lateinit var value: Any

    /**
     * value must be assigned and hold an array whose entry at index is a Float; otherwise the
     * casts or the array access throw.
     */
    public override fun invoke(index: Int): Float = (value as Array<Any?>)[index] as Float
}
