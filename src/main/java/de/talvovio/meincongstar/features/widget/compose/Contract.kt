/*
 * Carries a contract id and phone number through a Parcel. writeToParcel writes contractId and
 * then msisdn, and createFromParcel reads them back in that order, so the two must stay in step.
 */
package de.talvovio.meincongstar.features.widget.compose

import android.os.Parcel
import android.os.Parcelable

data class Contract(
        val contractId: String,
        val msisdn: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Contract> = object : Parcelable.Creator<Contract> {

            override fun createFromParcel(parcel: Parcel): Contract {
                // Both reads assert non-null, so a parcel that holds a null string here throws
                // instead of building a Contract.
                return Contract(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Contract?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(contractId)
        out.writeString(msisdn)
    }
}
