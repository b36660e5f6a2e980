/*
 * Object whose initializer, run once on first access, reads the descriptor of two list
 * serializers, one String array serializer and six shared serializer instances, so all of these
 * are built before the object is used.
 */
package obfuscated

@GeneratedMarker
object ThemeTokens3 {
    init {
        // The descriptors are only evaluated, never stored.
        val intListDescriptor = IntSerializer.listSerializer(IntValueSerializer).descriptor
        val stringSerializer = StringValueSerializer
        val stringListDescriptor = IntSerializer.listSerializer(stringSerializer).descriptor
        val colorSpaceDescriptor = ColorSpace.instance.descriptor
        val charArrayDescriptor = CharArrayConverter.instance.descriptor
        val doubleArrayDescriptor = DoubleArrayConverter.instance.descriptor
        val floatArrayDescriptor = FloatArrayConverter.instance.descriptor
        val intArrayDescriptor = IntArrayConverter.instance.descriptor
        val longArrayDescriptor = LongArraySerializer.instance.descriptor
        val stringArrayDescriptor =
            IntSerializer.arraySerializer(String::class, stringSerializer).descriptor
    }
}
