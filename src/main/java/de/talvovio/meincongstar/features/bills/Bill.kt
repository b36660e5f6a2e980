/*
 * Represents one bill as an immutable value that can travel through an Android Parcel.
 * writeToParcel flattens the fields in a fixed order, and BillCreator reads them back in that same
 * order. BillCreator is exposed as the static CREATOR field. Equality and hashing cover every
 * field, so two bills built from the same data compare equal. The BillType travels as its enum
 * constant name.
 */
package de.talvovio.meincongstar.features.bills

import android.os.Parcel
import android.os.Parcelable
import de.talvovio.meincongstar.features.bills.mars.BillType

class Bill(override val id: String,
           val number: String?,
           val name: String,
           val amount: Double,
           override val fileName: String,
           override val period: String,
           override val type: BillType) : Parcelable, BillInfo {

    override fun describeContents() = 0

    /**
     * The field order here must match the read order in createFromParcel exactly, because a Parcel
     * has no field names. The type is written as its constant name, for example MONTHLY_INVOICE.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(number)
        out.writeString(name)
        out.writeDouble(amount)
        out.writeString(fileName)
        out.writeString(period)
        out.writeString(type.name)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Bill) return false

        if (id != other.id) return false
        if (number != other.number) return false
        if (name != other.name) return false
        if (amount.compareTo(other.amount) != 0) return false
        if (fileName != other.fileName) return false
        if (period != other.period) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (number?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + fileName.hashCode()
        result = 31 * result + period.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "Bill(id=$id, number=$number, name=$name, amount=$amount, fileName=$fileName, period=$period, type=$type)"
    }

    class BillCreator : Parcelable.Creator<Bill> {

        override fun createFromParcel(parcel: Parcel): Bill {
            // Reads the fields in write order. The non-null fields are asserted with !!, and
            // BillType.valueOf throws if the stored name is not a constant of the enum.
            return Bill(parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    BillType.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<Bill?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR = BillCreator()
    }
}
