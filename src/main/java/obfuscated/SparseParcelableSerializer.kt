/*
 * Serializer object for SparseArray<Parcelable> that supplies only a descriptor named after that
 * type, created once with no element descriptors.
 */
package obfuscated

import android.os.Parcelable
import android.util.SparseArray

@GeneratedMarker
object SparseParcelableSerializer : TypeSerializer<SparseArray<Parcelable>> {
    override val descriptor: StyledLabel
        get() = sparseParcelableType
    val sparseParcelableType: SimpleDescriptor = createDescriptor("android.util.SparseArray<android.os.Parcelable>", emptyArray<StyledLabel>())
}
