/*
 * Describes a help entry by string resource ids for its title and optional url plus an
 * external-link flag, and makes it Parcelable by writing all three as ints in fixed order.
 */
package de.talvovio.meincongstar.features.helpandservice

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.StringRes

data class UrlItem @JvmOverloads constructor(
    @param:StringRes val titleRes: Int,
    @param:StringRes val urlRes: Int = -1,
    val isExternalLink: Boolean = urlRes != -1 // Preset to true, if a url was provided
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(titleRes)
        out.writeInt(urlRes)
        out.writeInt(if (isExternalLink) 1 else 0)
    }

    class UrlItemCreator : Parcelable.Creator<UrlItem> {
        override fun createFromParcel(parcel: Parcel): UrlItem {
            // Passing the flag explicitly keeps a stored false even when urlRes is set; any
            // nonzero int reads back as true.
            return UrlItem(parcel.readInt(), parcel.readInt(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<UrlItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UrlItem> = UrlItemCreator()
    }
}
