/*
 * Holds the same fields as AddContractResponse: an order number and an optional identification URL
 * and code. It is exposed as OrderAndLegitimationInfo and parcelled in the order orderNumber,
 * identificationUrl, identificationCode. hasIdentificationInfo uses the same shared
 * IdentificationDefaults check.
 */
package de.talvovio.meincongstar.features.activatesim.mars

import android.os.Parcel
import android.os.Parcelable
import de.talvovio.meincongstar.features.activatesim.startlegitimation.OrderAndLegitimationInfo

data class CreateCustomerResponse(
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

    companion object CREATOR : Parcelable.Creator<CreateCustomerResponse> {
        /**
         * Reads must follow the write order. The !! on the first read holds for parcels from
         * writeToParcel, because orderNumber is non-null there.
         */
        override fun createFromParcel(parcel: Parcel): CreateCustomerResponse {
            return CreateCustomerResponse(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CreateCustomerResponse?> {
            return arrayOfNulls(size)
        }
    }
}
