/*
 * Writes any CharSequence as a plain string, so only its characters survive, and always reads it
 * back as a String. The descriptor is a class descriptor named kotlin.CharSequence.
 */
package obfuscated

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CharSequenceSerializer : KSerializer<CharSequence> {
		override val descriptor: SerialDescriptor = buildClassSerialDescriptor("kotlin.CharSequence")

		override fun serialize(encoder: Encoder, value: CharSequence) {
				encoder.encodeString(value.toString())
		}

		override fun deserialize(decoder: Decoder): CharSequence = decoder.decodeString()
}
