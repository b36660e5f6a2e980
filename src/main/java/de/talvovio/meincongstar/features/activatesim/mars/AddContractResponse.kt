/*
 * Carries an order number plus an optional identification URL and code as an
 * OrderAndLegitimationInfo that can travel in an Android Parcel. hasIdentificationInfo defers to
 * the shared IdentificationDefaults check. The parcel round trip works only because writeToParcel
 * and createFromParcel use the same field order.
 */
package de.talvovio.meincongstar.features.activatesim.mars

import android.os.Parcel
import android.os.Parcelable
import de.talvovio.meincongstar.features.activatesim.startlegitimation.OrderAndLegitimationInfo

data class AddContractResponse(
    override val orderNumber: String = "missing order number",
    override val identificationUrl: String?,
    override val identificationCode: String?
) : OrderAndLegitimationInfo, Parcelable {

    override fun hasIdentificationInfo(): Boolean {
        return OrderAndLegitimationInfo.IdentificationDefaults.hasCompleteIdentification(this)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(orderNumber)
        out.writeString(identificationUrl)
        out.writeString(identificationCode)
    }

    companion object CREATOR : Parcelable.Creator<AddContractResponse> {
        /**
         * Fields are read back in write order. The !! holds for any parcel written by
         * writeToParcel, since orderNumber is non-null there, so the default text is never used on
         * this path.
         */
        override fun createFromParcel(parcel: Parcel): AddContractResponse {
            return AddContractResponse(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AddContractResponse?> {
            return arrayOfNulls(size)
        }
    }
}
