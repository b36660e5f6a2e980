/*
 * Holds optional bank details and writes them into an Android Parcel by hand. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order: iban, bic, the legila flag and name,
 * then mandate.
 */
package de.talvovio.meincongstar.shared.domain

import android.os.Parcel
import android.os.Parcelable

import de.talvovio.meincongstar.features.main.mars.LegilaType

data class BankAccount(
    val iban: String? = null,
    val bic: String? = null,
    val legila: LegilaType? = null,
    val mandate: String? = null
) : Parcelable {
    constructor(ba: BankAccount) : this(ba.iban, ba.bic, ba.legila, ba.mandate)

    companion object CREATOR : Parcelable.Creator<BankAccount> {
        // Reads fields in the order writeToParcel wrote them. A flag of 0 gives a null legila. Any
        // other flag means the next string is turned back into the enum by its name.
        override fun createFromParcel(parcel: Parcel): BankAccount {
            // iban, bic, legila, mandate
            return BankAccount(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else LegilaType.valueOf(parcel.readString()!!),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<BankAccount?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(iban)
        dest.writeString(bic)
        // The 0/1 flag tells the reader whether a legila name follows, so a null enum still keeps
        // the later mandate string in its place.
        if (legila == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeString(legila.name)
        }
        dest.writeString(mandate)
    }
}
