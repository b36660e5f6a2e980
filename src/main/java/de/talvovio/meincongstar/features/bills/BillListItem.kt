/*
 * Pairs a period, month and year with an optional Bill and an optional EVN, and makes the whole
 * item parcelable. Each nullable child is written behind an int flag, 1 when present and 0 when
 * absent, followed by the child's own fields. BillListItemCreator reads the flag and hands the
 * same Parcel on to Bill.CREATOR or EVN.CREATOR. Equality and hashing cover all five properties.
 */
package de.talvovio.meincongstar.features.bills

import android.os.Parcel
import android.os.Parcelable

class BillListItem(val period: String,
                   val month: String,
                   val year: String,
                   val bill: Bill?,
                   val evn: EVN?) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(period)
        out.writeString(month)
        out.writeString(year)
        // The flag lets the reader tell an absent child from one whose fields follow. For example,
        // a bill with no EVN is written as three strings, then 1, then the bill's fields, then 0.
        if (bill == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            bill.writeToParcel(out, flags)
        }
        if (evn == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            evn.writeToParcel(out, flags)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BillListItem) return false

        if (period != other.period) return false
        if (month != other.month) return false
        if (year != other.year) return false
        if (bill != other.bill) return false
        if (evn != other.evn) return false

        return true
    }

    override fun hashCode(): Int {
        var result = period.hashCode()
        result = 31 * result + month.hashCode()
        result = 31 * result + year.hashCode()
        result = 31 * result + (bill?.hashCode() ?: 0)
        result = 31 * result + (evn?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BillListItem(period=$period, month=$month, year=$year, bill=$bill, evn=$evn)"
    }

    class BillListItemCreator : Parcelable.Creator<BillListItem> {

        override fun createFromParcel(parcel: Parcel): BillListItem {
            // Arguments are evaluated in order, so each readInt flag is consumed just before the
            // child it guards. Reordering them would misalign every later read.
            return BillListItem(parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() != 0) Bill.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) EVN.CREATOR.createFromParcel(parcel) else null)
        }

        override fun newArray(size: Int): Array<BillListItem?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR = BillListItemCreator()
    }
}
