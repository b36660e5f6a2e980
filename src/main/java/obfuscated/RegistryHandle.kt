/*
 * Lets a RegistryEntry be referred to across a Parcel by a string key: register stores the entry
 * in a process-wide map under a key from ParcelUtil.newUuid, and only that key is written and read
 * back.
 */
package obfuscated

import android.os.Parcel
import android.os.Parcelable
import java.util.HashMap

class RegistryHandle private constructor(val key: String?) : Parcelable {
    companion object {
        internal fun register(m: RegistryEntry): RegistryHandle =
            RegistryHandle(ParcelUtil.newUuid().also { registry[it] = m })

        private val registry = HashMap<String, RegistryEntry>()

        @JvmField val CREATOR = object : Parcelable.Creator<RegistryHandle> {
            // The key may be null if the parcel held a null string.
            override fun createFromParcel(parcel: Parcel): RegistryHandle =
                RegistryHandle(parcel.readString())

            override fun newArray(size: Int): Array<RegistryHandle?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
    }

    class RegistryException(s: String) : Exception(s)
}
