/*
 * Holds nine shared BidirectionalConverter instances, each pairing two ConversionFunction objects
 * in the constructor slots that createConverter fills with its forward and backward functions. It
 * also offers a factory that pairs any two caller-supplied functions the same way. All nine are
 * built once, when the object is initialized, and are then reused by every reader.
 */
package obfuscated

import kotlin.jvm.functions.Function1

@GeneratedMarker
object Converters {

    @JvmField
    val firstConverter: BidirectionalConverter<*, *> =
        BidirectionalConverterImpl(ConversionFunction(9), ConversionFunction(26))

    @JvmField
    val secondConverter: BidirectionalConverter<*, *> =
        BidirectionalConverterImpl(ConversionFunction(10), ConversionFunction(11))

    @JvmField
    val thirdConverter: BidirectionalConverter<*, *> =
        BidirectionalConverterImpl(ConversionFunction(12), ConversionFunction(13))

    @JvmField
    val fourthConverter: BidirectionalConverter<*, *> =
        BidirectionalConverterImpl(ConversionFunction(14), ConversionFunction(15))

    @JvmField
    val fifthConverter: BidirectionalConverter<*, *> =
        BidirectionalConverterImpl(ConversionFunction(16), ConversionFunction(17))

    @JvmField
    val sixthConverter: BidirectionalConverter<*, *> =
        BidirectionalConverterImpl(ConversionFunction(18), ConversionFunction(19))

    @JvmField
    val seventhConverter: BidirectionalConverter<*, *> =
        BidirectionalConverterImpl(ConversionFunction(20), ConversionFunction(21))

    @JvmField
    val eighthConverter: BidirectionalConverter<*, *> =
        BidirectionalConverterImpl(ConversionFunction(22), ConversionFunction(23))

    @JvmField
    val ninthConverter: BidirectionalConverter<*, *> =
        BidirectionalConverterImpl(ConversionFunction(24), ConversionFunction(25))

    /**
     * Builds a new BidirectionalConverterImpl on each call, so unlike the fields above, the
     * results are not shared.
     */
    @JvmStatic
    fun createConverter(
        forward: Function1<Any?, Any?>,
        backward: Function1<Any?, Any?>
    ): BidirectionalConverter<*, *> = BidirectionalConverterImpl(forward, backward)
}
