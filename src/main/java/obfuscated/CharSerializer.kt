/*
 * Maps Char values to and from a kotlinx.serialization format as a primitive CHAR under the serial
 * name "kotlin.Char", delegating both directions to the encoder's and decoder's char methods.
 */
package obfuscated

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// Serializer for Char values
@ar6
internal object CharSerializer : KSerializer<Char> {
	override val descriptor: SerialDescriptor =
		PrimitiveSerialDescriptor("kotlin.Char", PrimitiveKind.CHAR)

	override fun serialize(encoder: Encoder, value: Char) {
		encoder.encodeChar(value)
	}

	override fun deserialize(decoder: Decoder): Char = decoder.decodeChar()
}
