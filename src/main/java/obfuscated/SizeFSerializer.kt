/*
 * Declares a kotlinx.serialization serializer for android.util.SizeF, using a class descriptor
 * named after that type with no elements. Both serialize and deserialize throw
 * UnsupportedOperationException on every call.
 */
package obfuscated

import android.util.SizeF
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SizeFSerializer : KSerializer<SizeF> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("android.util.SizeF")

    override fun serialize(encoder: Encoder, value: SizeF) {
        throw UnsupportedOperationException()
    }

    override fun deserialize(decoder: Decoder): SizeF {
        throw UnsupportedOperationException()
    }
}
