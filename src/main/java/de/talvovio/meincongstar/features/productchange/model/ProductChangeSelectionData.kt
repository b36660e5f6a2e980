package de.talvovio.meincongstar.features.productchange.model

import android.os.Parcel
import android.os.Parcelable
import de.talvovio.meincongstar.features.main.mars.OptionGroupType

/**
 * Product change selection data. Only its USP entry is here so far; ProductChangeDetailData
 * parcels a list of them.
 */
class ProductChangeSelectionData {
    /**
     * One selling point of a product, as sent in the product change responses. Field order in
     * writeToParcel must match CREATOR.createFromParcel.
     */
    data class Usp(
        val type: OptionGroupType,
        val description: String? = null,
        val additionalDescription: String? = null,
        val originalDataVolume: String? = null,
        val dataVolume: String? = null
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            type.writeToParcel(dest, flags)
            dest.writeString(description)
            dest.writeString(additionalDescription)
            dest.writeString(originalDataVolume)
            dest.writeString(dataVolume)
        }

        companion object CREATOR : Parcelable.Creator<Usp> {
            override fun createFromParcel(parcel: Parcel): Usp {
                return Usp(
                    type = OptionGroupType.CREATOR.createFromParcel(parcel),
                    description = parcel.readString(),
                    additionalDescription = parcel.readString(),
                    originalDataVolume = parcel.readString(),
                    dataVolume = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Usp?> {
                return arrayOfNulls(size)
            }
        }
    }
}
