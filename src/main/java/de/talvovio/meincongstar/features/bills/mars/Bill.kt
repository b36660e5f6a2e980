/*
 * Describes one bill and lets it travel through a Parcel, and so through saved state;
 * writeToParcel and CREATOR must handle the fields in the same order.
 */
package de.talvovio.meincongstar.features.bills.mars

import android.os.Parcel
import android.os.Parcelable

data class Bill(
    val id: String,
    val number: String? = "",
    val name: String,
    val date: String,
    val period: String,
    val amount: Double,
    val type: BillType
) : Parcelable, Comparable<Bill> {

    /**
     * Plain string comparison of date, so the ordering is lexicographic: "9" sorts after "10".
     */
    override fun compareTo(other: Bill): Int = date.compareTo(other.date)

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(number)
        out.writeString(name)
        out.writeString(date)
        out.writeString(period)
        out.writeDouble(amount)
        // Stored by enum name and restored with valueOf, so renaming a BillType constant breaks
        // reading parcels written before the rename.
        out.writeString(type.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Bill> = object : Parcelable.Creator<Bill> {
            override fun createFromParcel(parcel: Parcel): Bill = Bill(
                id = parcel.readString()!!,
                number = parcel.readString(),
                name = parcel.readString()!!,
                date = parcel.readString()!!,
                period = parcel.readString()!!,
                amount = parcel.readDouble(),
                type = BillType.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int): Array<Bill?> = arrayOfNulls(size)
        }
    }
}
