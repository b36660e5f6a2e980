/*
 * Parcelable key that wraps one int index, so it can be saved to a Parcel and restored from it.
 */
package obfuscated

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("BanParcelableUsage")
internal class DefaultLazyKey(val index: Int) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(index)
    }

    /**
     * Equality and hash use only index, so DefaultLazyKey(3) equals every other DefaultLazyKey(3),
     * including one read back from a parcel.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DefaultLazyKey) {
            return false
        }
        return index == other.index
    }

    override fun hashCode(): Int {
        return index.hashCode()
    }

    override fun toString(): String = "DefaultLazyKey(index=$index)"

    companion object {
        /**
         * JvmField exposes CREATOR as the static field that Parcel reads by reflection;
         * createFromParcel reads back the one int that writeToParcel wrote.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DefaultLazyKey> = object : Parcelable.Creator<DefaultLazyKey> {
            override fun createFromParcel(parcel: Parcel): DefaultLazyKey {
                return DefaultLazyKey(parcel.readInt())
            }

            override fun newArray(size: Int): Array<DefaultLazyKey?> {
                return arrayOfNulls(size)
            }
        }
    }
}
