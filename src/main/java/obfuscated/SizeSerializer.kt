/*
 * A serializer for android.util.Size whose descriptor is a class descriptor named after that type.
 */
package obfuscated

import android.util.Size

@GeneratedMarker
object SizeSerializer : TypeSerializer<Size> {
    override val descriptor: ClassTypeDescriptor = DescriptorBuilders.buildClassDescriptor("android.util.Size")
}
