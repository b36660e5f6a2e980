/*
 * A parcelable pair of a SegmentPath and an optional stack key. writeToParcel writes the path and
 * then the key, and CREATOR reads them back in that same order, so the two must always change
 * together. The path is read with this class's class loader and asserted non-null with !!, so a
 * parcel holding a null path throws NullPointerException. The key may be null.
 */
package obfuscated

import android.os.Parcel
import android.os.Parcelable

@ClassMarkerAnnotation
@DataClassAnnotation
data class NavStackDescription(
    val path: SegmentPath,
    val stackKey: String?
) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written.
     */
    public override fun describeContents(): Int {
        return 0
    }

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(path, flags)
        dest.writeString(stackKey)
    }

    public companion object {
        @JvmField
        @NonNullAnnotation
        val CREATOR: Parcelable.Creator<NavStackDescription> = object : Parcelable.Creator<NavStackDescription> {
            public override fun createFromParcel(parcel: Parcel): NavStackDescription {
                val input = parcel.readParcelable<SegmentPath>(NavStackDescription::class.java.classLoader)!!
                val input2 = parcel.readString()
                return NavStackDescription(input, input2)
            }

            public override fun newArray(size: Int): Array<NavStackDescription?> {
                return arrayOfNulls<NavStackDescription>(size)
            }
        }
    }
}
