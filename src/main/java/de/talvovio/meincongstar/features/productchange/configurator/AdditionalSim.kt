/*
 * Pairs a multi-SIM product with one of its additional SIM cards and makes the pair Parcelable by
 * writing both parts, one after the other, into the same parcel.
 */
package de.talvovio.meincongstar.features.productchange.configurator

import android.os.Parcel
import android.os.Parcelable
import de.talvovio.meincongstar.features.productchange.model.ProductChangeDetailData

data class AdditionalSim(
    val multiSim: ProductChangeDetailData.MultiSim,
    val additionalSimCard: ProductChangeDetailData.MultiSim.AdditionalSimCard,
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * createFromParcel reads multiSim first and additionalSimCard second, so the writes must keep
     * this order or the reader will misparse the parcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        multiSim.writeToParcel(out, flags)
        additionalSimCard.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdditionalSim> {
            override fun createFromParcel(parcel: Parcel) = AdditionalSim(
                ProductChangeDetailData.MultiSim.CREATOR.createFromParcel(parcel),
                ProductChangeDetailData.MultiSim.AdditionalSimCard.CREATOR.createFromParcel(parcel),
            )
            override fun newArray(size: Int) = arrayOfNulls<AdditionalSim>(size)
        }
    }
}
