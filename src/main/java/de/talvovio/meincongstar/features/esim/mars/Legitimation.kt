/*
 * Carries an optional token and url between Android components as a Parcelable; writeToParcel
 * stores both strings and CREATOR rebuilds the object.
 */
package de.talvovio.meincongstar.features.esim.mars

import android.os.Parcel
import android.os.Parcelable

data class Legitimation(val token: String? = null, val url: String? = null) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(token)
        out.writeString(url)
    }

    class Creator : Parcelable.Creator<Legitimation> {
        override fun createFromParcel(parcel: Parcel): Legitimation {
            // Reads in write order, token then url; swapping either side would swap the fields.
            return Legitimation(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Legitimation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Legitimation> = Creator()
    }
}
