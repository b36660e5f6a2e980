/*
 * Holds a fixed table of column descriptors, each pairing a key source (IntKey,
 * IndexedKeyProvider, FactoryDispatcher or AnyToDuration) with a tag or converter.
 * firstDurationColumn pairs two private converters: AnyToDuration turns a stored Any? into a
 * ColorSpace, and DurationToMillis turns a ColorSpace back. In both directions, false stands for
 * the unset case. applyIfNotNull follows the same rule and returns false when there is nothing to
 * store.
 */
package obfuscated

@GeneratedMarker
object ColumnDescriptors {
    val firstDescriptor = PropertyDescriptor(IntKey(22), IntTag(8))
    val secondDescriptor = PropertyDescriptor(IndexedKeyProvider(4), IntTag(15))
    val thirdDescriptor = PropertyDescriptor(FactoryDispatcher(20), ArgumentDispatchFunction(3))
    val fourthDescriptor = PropertyDescriptor(IndexedKeyProvider(7), IntTag(24))
    val fifthDescriptor = PropertyDescriptor(IndexedKeyProvider(8), IntTag(25))
    val sixthDescriptor = PropertyDescriptor(IndexedKeyProvider(1), IntTag(13))
    val seventhDescriptor = PropertyDescriptor(IndexedKeyProvider(9), IntTag(23))
    val eighthDescriptor = PropertyDescriptor(IndexedKeyProvider(10), IntTag(26))
    val ninthDescriptor = PropertyDescriptor(IndexedKeyProvider(11), IntTag(27))
    val tenthDescriptor = PropertyDescriptor(IntKey(21), IntTag(28))
    val eleventhDescriptor = PropertyDescriptor(IntKey(23), IntTag(9))
    val twelfthDescriptor = PropertyDescriptor(IntKey(24), IntTag(10))
    val thirteenthDescriptor = PropertyDescriptor(IntKey(25), IntTag(11))
    val fourteenthDescriptor = PropertyDescriptor(IntKey(26), IntTag(12))
    val fifteenthDescriptor = PropertyDescriptor(IntKey(27), IntTag(14))
    val sixteenthDescriptor = PropertyDescriptor(IntKey(28), IntTag(16))
    val seventeenthDescriptor = PropertyDescriptor(IntKey(29), IntTag(17))
    val firstDurationColumn = DurationDescriptor(AnyToDuration, DurationToMillis)
    val secondDurationColumn = DurationDescriptor(IndexedKeyProvider(0), IntTag(18))
    val thirdDurationColumn = DurationDescriptor(IndexedKeyProvider(2), IntTag(19))
    val eighteenthDescriptor = PropertyDescriptor(IndexedKeyProvider(3), IntTag(20))
    val nineteenthDescriptor = PropertyDescriptor(IndexedKeyProvider(5), IntTag(21))
    val twentiethDescriptor = PropertyDescriptor(IndexedKeyProvider(6), IntTag(22))

    /**
     * Calls transformer only for a non-null value. A null value and a null result both come back
     * as false, so callers never get null. Example: value = null returns false without calling
     * transform.
     */
    fun applyIfNotNull(value: Any?, transformer: ValueTransformer, context: ValueContext): Any {
        if (value != null) {
            val result = transformer.transform(context, value)
            if (result != null) {
                return result
            }
        }
        return false
    }

    @GeneratedMarker
    private object DurationToMillis : TwoArgFunction<ValueContext, ColorSpace, Any> {
        override fun invoke(context: ValueContext, value: ColorSpace): Any {
            val packed = value.value
            // 16L is the unset value and is stored as false
            if (packed == 16L) {
                return false
            }
            // Any packed value other than 16L is passed to DurationUnits.toInt.
            return DurationUnits.toInt(packed)
        }
    }

    private object AnyToDuration : (Any?) -> ColorSpace {
        override fun invoke(value: Any?): ColorSpace {
            // false is the stored marker for unset and becomes a ColorSpace built from
            // ColorSpace.unspecified. Any other value must be an Int, or the cast throws
            // ClassCastException.
            if (value == false) {
                val unspecified = ColorSpace.unspecified
                return ColorSpace(unspecified)
            }
            val packed = DurationUnits.fromInt(value as Int)
            return ColorSpace(packed)
        }
    }
}
