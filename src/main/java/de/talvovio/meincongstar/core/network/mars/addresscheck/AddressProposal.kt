/*
 * Describes one address suggested by an address check, with a matching quality (default -1, where
 * PERFECT_MATCHING_QUALITY is 1) and the icon and tint used to show it; it can copy any Address
 * and travels through a Parcel via CREATOR.
 */
package de.talvovio.meincongstar.core.network.mars.addresscheck

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.shared.model.Address

/**
 * A proposal of a matching address
 */
@Keep
data class AddressProposal constructor(
    val matchingQuality: Float = -1f,
    override val street: String,
    override val houseNumber: String,
    override val zip: String,
    override val city: String,
    val iconResId: Int = R.drawable.ic_address,
    val tintColor: Int = 0
) : Address {

    /**
     * Copies the four address strings out of any Address while keeping the same defaults as the
     * primary constructor.
     */
    constructor(
        matchingQuality: Float = -1f,
        address: Address,
        iconResId: Int = R.drawable.ic_address,
        tintColor: Int = 0
    ) : this(
        matchingQuality,
        address.street,
        address.houseNumber,
        address.zip,
        address.city,
        iconResId,
        tintColor
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order is the matchingQuality float, four strings, then the iconResId and tintColor ints;
     * createFromParcel must read the same types in the same sequence, or values shift into the
     * wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(matchingQuality)
        parcel.writeString(street)
        parcel.writeString(houseNumber)
        parcel.writeString(zip)
        parcel.writeString(city)
        parcel.writeInt(iconResId)
        parcel.writeInt(tintColor)
    }

    companion object {
        const val PERFECT_MATCHING_QUALITY = 1f
        @JvmField
        val CREATOR = object : Parcelable.Creator<AddressProposal> {
            override fun createFromParcel(parcel: Parcel) = AddressProposal(
                parcel.readFloat(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )

            override fun newArray(size: Int): Array<AddressProposal?> = arrayOfNulls(size)
        }
    }
}
