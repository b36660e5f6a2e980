/*
 * Serializer for lists of Parcelable objects that supplies a descriptor but cannot encode or
 * decode. Both serialize and deserialize always throw UnsupportedOperationException.
 */
package obfuscated

import android.os.Parcelable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@GeneratedMarker
public object ParcelableListSerializer : KSerializer<List<Parcelable>> {
    /**
     * The serial name is the list type's qualified name, and no builder block is given, so the
     * descriptor declares no elements.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("kotlin.collections.List<android.os.Parcelable>")

    // Only the descriptor is provided
    override fun serialize(encoder: Encoder, value: List<Parcelable>) {
        throw UnsupportedOperationException()
    }

    /**
     * Fails whatever the decoder holds, just as serialize does.
     */
    override fun deserialize(decoder: Decoder): List<Parcelable> {
        throw UnsupportedOperationException()
    }
}
