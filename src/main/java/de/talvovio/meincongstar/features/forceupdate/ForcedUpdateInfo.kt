/*
 * Holds the optional title, message, url and button label of a forced-update notice and makes it
 * Parcelable, writing the four strings in fixed order and rebuilding them through CREATOR.
 */
package de.talvovio.meincongstar.features.forceupdate

import android.os.Parcel
import android.os.Parcelable

data class ForcedUpdateInfo(
    val title: String? = null,
    val message: String? = null,
    val url: String? = null,
    val buttonLabel: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(message)
        out.writeString(url)
        out.writeString(buttonLabel)
    }

    class UpdateInfoCreator : Parcelable.Creator<ForcedUpdateInfo> {
        override fun createFromParcel(parcel: Parcel): ForcedUpdateInfo {
            // Arguments are positional and must follow write order: title, message, url,
            // buttonLabel; null strings round-trip as null.
            return ForcedUpdateInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ForcedUpdateInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ForcedUpdateInfo> = UpdateInfoCreator()
    }
}
